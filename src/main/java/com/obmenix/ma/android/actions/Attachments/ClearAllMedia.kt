/*
 * Interactor action whose geocode flag defaults to false and whose cache key defaults to "report".
 */
package com.obmenix.ma.android.actions.Attachments

import com.obmenix.ma.android.actions.InteractorAction

data class ClearAllMedia(val useGeocodeLocation: Boolean = false,
                         val cacheKey: String = "report") : InteractorAction()
