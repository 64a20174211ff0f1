/*
 * Action whose default transactionId is random, so separate instances usually differ.
 */
package com.obmenix.ma.android.actions.Report

import com.obmenix.ma.android.actions.InteractorAction
import kotlin.random.Random

data class UseCurrentLocation(val transactionId:Int = Random.nextInt(1, Int.MAX_VALUE)):InteractorAction()
