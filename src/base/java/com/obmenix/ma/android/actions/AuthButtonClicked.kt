/*
 * A single shared InteractorAction object, so every dispatch is the same object.
 */
package com.obmenix.ma.android.actions

object AuthButtonClicked : InteractorAction()
