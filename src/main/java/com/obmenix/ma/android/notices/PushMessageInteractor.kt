/*
 * The single entry point through which received push data is handed over for parsing and display.
 */
package com.obmenix.ma.android.notices

interface PushMessageInteractor {

    /**
     * Turns the data of a push message into a message object and hands it to its renderer.
     */
    fun onMessageReceived(data: Map<String, String>)
}
