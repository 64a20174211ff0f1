package com.obmenix.ma.android.actions.Report

/**
 * Outcome of a report submission.
 */
enum class IssueStatus {
    CREATED,
    MODERATED,
    UNAUTHORIZED,
    UNPROCESSABLE,
    ERROR
}
