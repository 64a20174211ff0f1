/*
 * Four snackbar lengths; MED is declared last, so its ordinal is 3.
 */
package com.obmenix.ma.android.actions

enum class SnackBarDuration {
    SHORT, LONG, INDEFINITE, MED
}
