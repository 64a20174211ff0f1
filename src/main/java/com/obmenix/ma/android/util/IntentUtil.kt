/*
 * Sorts incoming intents into image shares, deep links whose path fits a star pattern, and intents
 * that carry the notice extra.
 */
package com.obmenix.ma.android.util

import android.content.Intent

object IntentUtil {

    /**
     * Extra that marks an intent built from a push notice.
     */
    const val EXTRA_NOTICE = "notice_id"

    /**
     * Only a SEND intent with an image MIME type counts; a null type gives false.
     */
    @JvmStatic
    fun isShareImageIntent(intent: Intent?): Boolean =
            intent != null && Intent.ACTION_SEND == intent.action && intent.type?.startsWith("image/") == true

    /**
     * A VIEW intent whose data path matches the pattern, where a star stands for one path
     * segment: the issues pattern matches "/issues/42".
     */
    @JvmStatic
    fun isDeepLink(intent: Intent?, pathPattern: String): Boolean {
        if (intent == null || Intent.ACTION_VIEW != intent.action) {
            return false
        }
        // A trailing slash is dropped, so "/issues/42/" matches as well; no data or no path means
        // no match.
        val path = intent.data?.path?.trimEnd('/') ?: return false
        val regex = pathPattern.split("*").joinToString("[^/]+") { Regex.escape(it) }
        return path.matches(Regex(regex))
    }

    @JvmStatic
    fun isNoticeIntent(intent: Intent?): Boolean = intent != null && intent.hasExtra(EXTRA_NOTICE)
}
