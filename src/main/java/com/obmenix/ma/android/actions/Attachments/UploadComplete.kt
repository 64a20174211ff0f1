/*
 * Event action reporting upload completion with a single validity flag.
 */
package com.obmenix.ma.android.actions.Attachments

import com.obmenix.ma.android.actions.EventAction

data class UploadComplete(val isValid: Boolean) : EventAction()
