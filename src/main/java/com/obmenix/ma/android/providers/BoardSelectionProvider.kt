/*
 * Stores the chosen board id in a private preferences file of its own.
 */
package com.obmenix.ma.android.providers

import android.app.Application
import android.content.Context

/**
 * Remembers which bulletin board the user picked, across launches.
 */
class BoardSelectionProvider(application: Application) {

    private val preferences = application.getSharedPreferences("Pref:board_selection", Context.MODE_PRIVATE)

    /**
     * Null when nothing was stored; setting null removes the key, and apply() writes to disk in
     * the background.
     */
    var selectedBoardId: String?
        get() = preferences.getString(KEY_SELECTED_BOARD, null)
        set(value) = preferences.edit().putString(KEY_SELECTED_BOARD, value).apply()

    companion object {
        private const val KEY_SELECTED_BOARD = "selected_board_id"
    }
}
