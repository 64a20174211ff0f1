/*
 * Boot screen callback interface, held by BootPresenter through setView.
 */
package com.obmenix.ma.android.boot.presentation

interface BootView {
    fun showDefaultLocation()
}
