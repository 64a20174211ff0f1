/*
 * UI action carrying a required message string for a failed share.
 */
package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.UIAction

data class ShowFacebookShareFailure (val message: String): UIAction()
