package com.obmenix.base.pushNotification

/**
 * Keeps the backend told where to send this device's push messages.
 */
interface PushTokenManager {
    /**
     * Fetches the push token and registers it with the backend in the background; callers do not
     * wait for it.
     */
    fun registerPushEndpoint()
}
