package com.obmenix.ma.android.data.activity

import android.content.Intent

import com.obmenix.base.objects.Issue

/**
 * Builds the intents that share an issue with other apps.
 */
interface ShareIntentService {
    /**
     * Callers can take the whole chooser intent here, or only the link through shareUrl.
     */
    fun shareIssueIntent(issue: Issue): Intent

    fun shareUrl(issue: Issue): String
}
