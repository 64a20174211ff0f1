/*
 * Boot-time contract whose Completable BootPresenter passes through unchanged.
 */
package com.obmenix.ma.android.boot.domain

import io.reactivex.Completable

interface BootApplicationInteractor {
    /**
     * Completes once the mobile app config is fetched and applied.
     */
    fun configurationComplete(): Completable
}
