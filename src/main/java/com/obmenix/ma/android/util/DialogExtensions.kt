/*
 * Keeps a dialog's shown state in line with a flag, calling show or dismiss only on a change.
 */
package com.obmenix.ma.android.util

import android.app.Dialog

/**
 * Shows or dismisses the dialog so that it is showing exactly when the condition holds.
 */
fun Dialog.synchronize(shown: Boolean) {
    if (shown && !isShowing) {
        show()
    } else if (!shown && isShowing) {
        dismiss()
    }
}

/**
 * Plain static form of the extension, for Java callers.
 */
@JvmName("synchronizeDialog")
fun synchronize(dialog: Dialog, shown: Boolean) = dialog.synchronize(shown)
