package com.obmenix.ma.android.data.report

import com.obmenix.ma.android.report.FieldValue

/**
 * Returns true when any field other than those named in exclude has errors; an empty map always
 * gives false.
 */
fun Map<String, FieldValue>.hasInvalidValues(exclude: List<String> = listOf()): Boolean {

    if (isNotEmpty()) {
        entries.forEach {
            if (it.value.hasNoErrors.not() && !exclude.contains(it.key)) {
                return true
            }
        }
    }

    return false
}

/**
 * Keys are kept as they are; only each value loses its messages.
 */
fun Map<String, FieldValue>.withoutMessages(): Map<String, FieldValue> = mapValues {
    it.value.withoutMessages()
}
