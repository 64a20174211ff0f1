/*
 * UI action that carries an image URL together with a summary string and a comment string.
 */
package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.UIAction

data class ShowImageFrag(val url: String, val summary: String, val comment: String) : UIAction()
