package com.obmenix.ma.android.views

import android.content.Context
import android.util.AttributeSet

/**
 * Text view that shows the app's name as its logo.
 */
class LogoTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = android.R.attr.textViewStyle
) : StyledTextView(context, attrs, defStyleAttr)
