/*
 * Maps the four IssueFilter status constants to a translated label, a colour resource and a dot
 * drawable. StatusColor resolves the colour resource. Any status outside the four, including null,
 * falls back to the unknown colour or dot.
 */
package com.obmenix.base.objects

import android.app.Application

import com.obmenix.base.R

/**
 * Display labels and colours of the issue statuses; an unknown status has no label and the
 * neutral colour.
 */
class StatusMap(application: Application) {

    /**
     * Labels are read once, when StatusMap is built, so they stay in the language that was active
     * at that moment.
     */
    val stateMap: Map<String, String> = mapOf(
            IssueFilter.STATUS_OPEN to application.getString(R.string.status_open),
            IssueFilter.STATUS_ACK to application.getString(R.string.status_acknowledged),
            IssueFilter.STATUS_CLOSED to application.getString(R.string.status_closed),
            IssueFilter.STATUS_ARCHIVED to application.getString(R.string.status_archived)
    )

    /**
     * A lookup with a null key simply misses, so null also gets status_unknown.
     */
    fun colorRes(status: String?): Int = colors[status] ?: R.color.status_unknown

    companion object {
        private val colors = mapOf(
                IssueFilter.STATUS_OPEN to R.color.status_open,
                IssueFilter.STATUS_ACK to R.color.status_acknowledged,
                IssueFilter.STATUS_CLOSED to R.color.status_closed,
                IssueFilter.STATUS_ARCHIVED to R.color.status_archived
        )

        /**
         * Uses the same keys as colors; an unmatched status gets status_dot_unknown.
         */
        private val dots = mapOf(
                IssueFilter.STATUS_OPEN to R.drawable.status_dot_open,
                IssueFilter.STATUS_ACK to R.drawable.status_dot_acknowledged,
                IssueFilter.STATUS_CLOSED to R.drawable.status_dot_closed,
                IssueFilter.STATUS_ARCHIVED to R.drawable.status_dot_archived
        )

        /**
         * The drawable of the status's colour dot.
         */
        fun getStatusColor(status: String?): Int = dots[status] ?: R.drawable.status_dot_unknown
    }
}
