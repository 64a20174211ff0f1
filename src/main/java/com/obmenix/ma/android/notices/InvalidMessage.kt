package com.obmenix.ma.android.notices

/**
 * A push message that could not be read as any known message.
 */
data class InvalidMessage(val data: Map<String, String>)
