/*
 * Opens a CRM URL in whatever app handles it and logs, rather than crashes, when none does.
 */
package com.obmenix.ma.android.issues

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log

/**
 * Opens an issue's page in the organization's CRM, outside the app.
 */
class CrmNavigator(private val context: Context) {

    fun linkToCrm(url: String, issueId: String) {
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when context is not an Activity.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Only a missing handler is caught; any other exception from startActivity still
            // propagates.
            Log.w(TAG, "no app opens the CRM page of issue $issueId")
        }
    }

    companion object {
        private const val TAG = "CrmNavigator"
    }
}
