/*
 * Holds error messages per key, empty unless a map is given.
 */
package com.obmenix.ma.android.actions.Report

data class ValidationErrors(
        val errors: Map<String, Array<String>> = emptyMap()
)
