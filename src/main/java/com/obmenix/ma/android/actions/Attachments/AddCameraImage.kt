/*
 * Interactor action carrying a cache key and a filename, which defaults to empty.
 */
package com.obmenix.ma.android.actions.Attachments

import com.obmenix.ma.android.actions.InteractorAction

data class AddCameraImage(val cacheKey: String, val filename: String = "") : InteractorAction()
