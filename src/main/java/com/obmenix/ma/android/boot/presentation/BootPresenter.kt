/*
 * Passes the interactor's configuration Completable straight to its caller, who subscribes to it.
 * The presenter adds no scheduling or error handling of its own.
 */
package com.obmenix.ma.android.boot.presentation

import com.obmenix.ma.android.boot.domain.BootApplicationInteractor

import io.reactivex.Completable

import javax.inject.Inject

/**
 * Hands the boot configuration work to the interactor; the view decides when to open the main
 * screen.
 */
class BootPresenter @Inject constructor(private val bootApplicationInteractor: BootApplicationInteractor) {

    private var view: BootView? = null

    fun setView(view: BootView) {
        this.view = view
    }

    fun configurationComplete(): Completable = bootApplicationInteractor.configurationComplete()
}
