/*
 * Interactor action carrying comment text; when it is omitted, the default text is the literal
 * "test".
 */
package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.InteractorAction

data class SubmitComment(val text: String = "test") : InteractorAction()
