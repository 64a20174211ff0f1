/*
 * Turns an issue into a share link and into a chooser intent that sends the issue's summary
 * together with that link.
 */
package com.obmenix.ma.android.data.activity

import android.content.Context
import android.content.Intent

import com.obmenix.base.config.UrlConfig
import com.obmenix.base.objects.Issue
import com.obmenix.base.service.AppBuild
import com.obmenix.ma.android.R

class ShareIntentServiceImpl(private val context: Context, private val appBuild: AppBuild) : ShareIntentService {

    /**
     * The link depends only on the build, through appBuild, and on the issue id.
     */
    override fun shareUrl(issue: Issue): String = UrlConfig.getIssueShareUrl(appBuild, issue.id)

    /**
     * A chooser over a plain-text message: the issue's summary followed by its link.
     */
    override fun shareIssueIntent(issue: Issue): Intent {
        // listOfNotNull drops a null summary, leaving only the link. A summary such as "Broken
        // lamp" gives "Broken lamp", a newline, and then the link.
        val text = listOfNotNull(issue.summary, shareUrl(issue)).joinToString("\n")
        val send = Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, issue.summary)
                .putExtra(Intent.EXTRA_TEXT, text)
        // The chooser makes the user pick the target app each time, under a title taken from
        // string resources.
        return Intent.createChooser(send, context.getString(R.string.share_chooser_title))
    }
}
