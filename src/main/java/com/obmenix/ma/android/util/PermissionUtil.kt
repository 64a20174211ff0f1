/*
 * Turns the arrays from onRequestPermissionsResult into a single yes or no.
 */
package com.obmenix.ma.android.util

import android.content.pm.PackageManager

import com.obmenix.base.analytics.EventTracker

object PermissionUtil {

    /**
     * True only when a result came back and every requested permission was granted; an empty
     * result means the request was cancelled.
     */
    @JvmStatic
    fun verifyPermissions(grantResults: IntArray, permissions: Array<String>, eventTracker: EventTracker): Boolean {
        // Arrays of different lengths are also treated as not granted.
        if (grantResults.isEmpty() || grantResults.size != permissions.size) {
            return false
        }
        // The empty case is excluded above, so a true result needs at least one grant.
        return grantResults.all { it == PackageManager.PERMISSION_GRANTED }
    }
}
