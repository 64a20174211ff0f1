/*
 * Holds the three values of an activity result; data may be null.
 */
package com.obmenix.ma.android.report

import android.content.Intent

data class ActivityResult(val requestCode: Int, val resultCode: Int, val data: Intent?)
