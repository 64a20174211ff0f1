/*
 * A single shared UIAction object that is also marked StartActivity.
 */
package com.obmenix.ma.android.actions

object ShowAuthPicker : UIAction(), StartActivity
