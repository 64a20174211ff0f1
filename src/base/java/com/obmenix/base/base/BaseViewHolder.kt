/*
 * Inflates the given layout into the parent's context without attaching it, leaving subclasses
 * only to implement bind and fill the row from one model.
 */
package com.obmenix.base.base

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T> (parent: ViewGroup, @LayoutRes layoutID: Int) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layoutID, parent, false)) {
    abstract fun bind(model: T)
}
