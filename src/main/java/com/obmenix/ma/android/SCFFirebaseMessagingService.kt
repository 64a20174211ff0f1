package com.obmenix.ma.android

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.obmenix.base.pushNotification.PushTokenManager
import com.obmenix.ma.android.notices.PushMessageInteractor

import javax.inject.Inject

/**
 * Receives push messages and new push tokens.
 */
class SCFFirebaseMessagingService : FirebaseMessagingService() {

    @Inject
    lateinit var tokenManager: PushTokenManager

    @Inject
    lateinit var pushMessageInteractor: PushMessageInteractor

    override fun onCreate() {
        super.onCreate()
        MyApplication.from(this).getNetworkComponent().inject(this)
    }

    override fun onNewToken(token: String) {
        tokenManager.registerPushEndpoint()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        pushMessageInteractor.onMessageReceived(remoteMessage.data)
    }
}
