/*
 * Edit text that watches for back presses before the input method handles them.
 */
package com.obmenix.ma.android.views

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent

import androidx.appcompat.widget.AppCompatEditText

/**
 * Edit text that gives up focus when back closes the keyboard, so the field does not stay active
 * with the keyboard hidden.
 */
class EditTextWithBackDetect @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        // Acts only on the key release, so a single press clears focus once; the event still goes
        // to super, and from there to the keyboard.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            clearFocus()
        }
        return super.onKeyPreIme(keyCode, event)
    }
}
