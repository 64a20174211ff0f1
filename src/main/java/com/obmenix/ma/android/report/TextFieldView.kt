/*
 * Single-line question field that builds from the field_text layout, adds itself to the container
 * during construction and holds the box to exactly one line.
 */
package com.obmenix.ma.android.report

import android.view.ViewGroup

import com.obmenix.base.objects.Question
import com.obmenix.ma.android.R

import kotlin.ranges.IntRange

open class TextFieldView(container:ViewGroup, question: Question, value: String = "") : TextFieldBaseView(container, question, value) {

    override val validBorderDrawableId: Int = R.drawable.grey1_stroke_bottom_background

    init {
        buildView(R.layout.field_text, R.id.field_text)

        container.addView(layout)
    }

    override fun lineCountRange() : IntRange = TEXT_LINE_COUNT_RANGE

}
