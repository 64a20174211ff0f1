/*
 * Works the same from an activity or a fragment. Each factory pairs a permission with a rationale
 * string resource and picks a Requester, which supplies the context, the rationale check and the
 * request call. merge concatenates these pairs, so a single request and a single result can cover
 * several permissions.
 */
package com.obmenix.ma.android.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.view.View

import androidx.annotation.StringRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.google.android.material.snackbar.Snackbar

/**
 * Checks a set of runtime permissions before an action. When one is missing, the permissions are
 * requested under the guard's request code (after a rationale snackbar when Android asks for one),
 * and the caller retries from onRequestPermissionsResult.
 */
class PermissionGuard private constructor(
        private val requester: Requester,
        private val requestCode: Int,
        private val rationales: List<Pair<String, Int>>) {

    /**
     * The merged guard asks for both sets of permissions in one request, under this guard's code.
     */
    fun merge(other: PermissionGuard): PermissionGuard =
            PermissionGuard(requester, requestCode, rationales + other.rationales)

    /**
     * Returns true only when every listed permission is granted now. Otherwise it starts the
     * request, either directly or from the snackbar, and returns false, so the guarded action has
     * to wait for the result callback.
     */
    fun permitted(snackbarView: View): Boolean {
        val missing = rationales.filter {
            ContextCompat.checkSelfPermission(requester.context, it.first) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            return true
        }
        // distinct drops repeats that merging can create, such as two location guards listing the
        // same permission.
        val permissions = missing.map { it.first }.distinct().toTypedArray()
        // The first missing permission that Android wants explained sets the snackbar text, and
        // that one message covers the whole request.
        val rationale = missing.firstOrNull { requester.shouldShowRationale(it.first) }
        if (rationale != null) {
            // An indefinite snackbar stays until it is acted on or replaced, and nothing is
            // requested before its OK action runs.
            Snackbar.make(snackbarView, rationale.second, Snackbar.LENGTH_INDEFINITE)
                    .setAction(android.R.string.ok) { requester.request(permissions, requestCode) }
                    .show()
        } else {
            requester.request(permissions, requestCode)
        }
        return false
    }

    /**
     * Private, so only the factories below choose how a guard checks and requests.
     */
    private interface Requester {
        val context: Context
        fun shouldShowRationale(permission: String): Boolean
        fun request(permissions: Array<String>, requestCode: Int)
    }

    /**
     * With this requester, results arrive at the activity's onRequestPermissionsResult.
     */
    private class ActivityRequester(private val activity: Activity) : Requester {
        override val context: Context get() = activity
        override fun shouldShowRationale(permission: String) =
                ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
        override fun request(permissions: Array<String>, requestCode: Int) =
                ActivityCompat.requestPermissions(activity, permissions, requestCode)
    }

    /**
     * Requests through the fragment, so the result reaches the fragment's
     * onRequestPermissionsResult.
     */
    private class FragmentRequester(private val fragment: Fragment) : Requester {
        /**
         * requireContext throws when the fragment is detached, so permitted must run while the
         * fragment is attached.
         */
        override val context: Context get() = fragment.requireContext()
        override fun shouldShowRationale(permission: String) =
                fragment.shouldShowRequestPermissionRationale(permission)
        override fun request(permissions: Array<String>, requestCode: Int) =
                fragment.requestPermissions(permissions, requestCode)
    }

    /**
     * Each factory builds a guard for a single permission, and larger sets come from merge. Only
     * location has a fragment form.
     */
    companion object {
        @JvmStatic
        fun locationGuard(@StringRes rationale: Int, requestCode: Int, activity: Activity) =
                PermissionGuard(ActivityRequester(activity), requestCode, listOf(Manifest.permission.ACCESS_FINE_LOCATION to rationale))

        @JvmStatic
        fun locationGuard(@StringRes rationale: Int, requestCode: Int, fragment: Fragment) =
                PermissionGuard(FragmentRequester(fragment), requestCode, listOf(Manifest.permission.ACCESS_FINE_LOCATION to rationale))

        @JvmStatic
        fun cameraGuard(@StringRes rationale: Int, requestCode: Int, activity: Activity) =
                PermissionGuard(ActivityRequester(activity), requestCode, listOf(Manifest.permission.CAMERA to rationale))

        @JvmStatic
        fun storageGuard(@StringRes rationale: Int, requestCode: Int, activity: Activity) =
                PermissionGuard(ActivityRequester(activity), requestCode, listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE to rationale))
    }
}
