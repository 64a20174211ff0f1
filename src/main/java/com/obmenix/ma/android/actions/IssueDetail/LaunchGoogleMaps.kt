/*
 * UI action holding a latitude and longitude pair, both Doubles, for a map launch.
 */
package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.UIAction

data class LaunchGoogleMaps (val lat: Double, val lng: Double): UIAction()
