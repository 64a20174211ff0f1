/*
 * Logs a warning for an unreadable push message, listing only the data keys and not their values.
 */
package com.obmenix.ma.android.notices

import android.util.Log

class InvalidMessageRenderer : PushMessageRenderers.Renderer<InvalidMessage> {

    override fun render(message: InvalidMessage) {
        Log.w(TAG, "Unreadable push message: ${message.data.keys}")
    }

    companion object {
        private const val TAG = "InvalidMessageRenderer"
    }
}
