/*
 * Implements PushTokenManager by asking Firebase for the instance token and passing it to
 * SCFService.registerPushEndpoint, without waiting for the result.
 */
package com.obmenix.base.pushNotification

import android.util.Log
import com.google.firebase.iid.FirebaseInstanceId
import com.obmenix.base.api.SCFService
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class SCFServicePushTokenManager(private val scfService: SCFService) : PushTokenManager {

    // A failure (no push service, no network) is logged; the next launch or new token tries again.
    override fun registerPushEndpoint() {
        // Wraps the Firebase task callbacks in a Single; tryOnError keeps a failure that arrives
        // after disposal away from the global error handler.
        Single.create<String> { emitter ->
            FirebaseInstanceId.getInstance().instanceId
                .addOnSuccessListener { emitter.onSuccess(it.token) }
                .addOnFailureListener { emitter.tryOnError(it) }
        }
            .observeOn(Schedulers.io())
            .flatMapCompletable { token -> scfService.registerPushEndpoint(token) }
            .subscribe({}, { Log.w(TAG, "push endpoint not registered", it) })
    }

    companion object {
        private const val TAG = "PushTokenManager"
    }
}
