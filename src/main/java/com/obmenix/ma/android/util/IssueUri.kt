/*
 * Parses issue ids out of link text with one shared regex.
 */
package com.obmenix.ma.android.util

/**
 * Reads the issue id from an issue link such as https://host/issues/42; 0 when there is none.
 */
class IssueUri {
    fun getId(url: String?): Int {
        if (url == null) return 0
        val match = ID_PATTERN.find(url) ?: return 0
        // Uses the first run of digits after the issues segment; a number too large for Int gives
        // 0.
        return match.groupValues[1].toIntOrNull() ?: 0
    }

    companion object {
        private val ID_PATTERN = Regex("/issues/(\\d+)")
    }
}
