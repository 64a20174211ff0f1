/*
 * Presenter action carrying one query string, which has no default value.
 */
package com.obmenix.ma.android.actions.Report

import com.obmenix.ma.android.actions.PresenterAction

data class CategoryQuery(val query: String) : PresenterAction()
