/*
 * Falls back to a default when a string is null, empty or only whitespace.
 */
package com.obmenix.ma.android.util

fun String?.nonBlankOrElse(other: String): String = if (this.isNullOrBlank()) other else this
