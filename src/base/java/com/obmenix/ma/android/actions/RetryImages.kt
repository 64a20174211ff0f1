/*
 * A single shared InteractorAction object that carries no data.
 */
package com.obmenix.ma.android.actions

object RetryImages : InteractorAction()
