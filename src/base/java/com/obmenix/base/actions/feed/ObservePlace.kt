/*
 * Data-free interactor action; as a Kotlin object it has exactly one instance.
 */
package com.obmenix.base.actions.feed

import com.obmenix.ma.android.actions.InteractorAction

object ObservePlace : InteractorAction()
