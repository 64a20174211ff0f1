package com.obmenix.ma.android.report

import com.obmenix.ma.android.actions.PresenterAction

/**
 * The user asked to see the options offered where no category exists.
 */
class ViewOptions : PresenterAction()
