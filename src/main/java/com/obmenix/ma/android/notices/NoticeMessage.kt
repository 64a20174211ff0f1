/*
 * Builds a notice message from the string map of a push payload: the body is required, while the
 * id and title are optional.
 */
package com.obmenix.ma.android.notices

/**
 * A push message that tells the user of a new notice.
 */
data class NoticeMessage(val noticeId: String, val title: String?, val body: String) {

    companion object {
        const val KEY_NOTICE_ID = "notice_id"
        const val KEY_TITLE = "title"
        const val KEY_BODY = "body"

        /**
         * Null when the data carries no notice text.
         */
        fun fromData(data: Map<String, String>): NoticeMessage? {
            val body = data[KEY_BODY]
            if (body.isNullOrBlank()) {
                return null
            }
            // A missing id becomes an empty string instead of failing, and a missing title stays
            // null.
            return NoticeMessage(data[KEY_NOTICE_ID] ?: "", data[KEY_TITLE], body)
        }
    }
}
