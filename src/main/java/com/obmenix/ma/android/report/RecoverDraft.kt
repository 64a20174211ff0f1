package com.obmenix.ma.android.report

import com.obmenix.ma.android.actions.PresenterAction

/**
 * The user keeps the stored draft.
 */
class RecoverDraft : PresenterAction()
