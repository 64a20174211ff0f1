package com.obmenix.ma.android.report

import com.obmenix.ma.android.actions.PresenterAction

/**
 * The draft choice was dismissed; the report is left.
 */
class CancelRecoverDraft : PresenterAction()
