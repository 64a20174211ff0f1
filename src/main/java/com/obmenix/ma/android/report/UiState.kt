/*
 * Holds UI display flags; lowVisibility defaults to false.
 */
package com.obmenix.ma.android.report

data class UiState (val lowVisibility: Boolean = false) {
}
