package com.obmenix.base.board

import androidx.annotation.ColorInt

/**
 * The branding colors a place's board screen asks its host to use.
 */
data class BoardStyleScheme(@ColorInt val primaryColor: Int, @ColorInt val textColor: Int)
