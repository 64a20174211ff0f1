/*
 * Action pairing a field key with its FieldValue; getPair returns both together.
 */
package com.obmenix.ma.android.actions.Report

import com.obmenix.ma.android.actions.InteractorAction
import com.obmenix.ma.android.report.FieldValue

data class UpdateField(
        val key:String,
        val value: FieldValue
):InteractorAction() {
    fun getPair() = Pair(key, value)
}
