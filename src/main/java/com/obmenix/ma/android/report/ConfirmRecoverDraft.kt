package com.obmenix.ma.android.report

import com.obmenix.ma.android.actions.PresenterAction

/**
 * The user drops the stored draft and starts a new report.
 */
class ConfirmRecoverDraft : PresenterAction()
