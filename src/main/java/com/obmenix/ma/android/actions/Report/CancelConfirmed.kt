/*
 * UI action whose only field, nothing, is typed Any and defaults to false.
 */
package com.obmenix.ma.android.actions.Report

import com.obmenix.ma.android.actions.UIAction

data class CancelConfirmed(val nothing: Any = false) : UIAction()
