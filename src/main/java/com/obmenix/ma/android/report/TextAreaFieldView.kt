/*
 * Builds a multi-line text field for a question from the textarea layout using the shared base,
 * then adds it to the container.
 */
package com.obmenix.ma.android.report

import android.view.ViewGroup

import com.obmenix.base.objects.Question
import com.obmenix.ma.android.R

class TextAreaFieldView(container:ViewGroup, question: Question, value: String = ""):TextFieldBaseView(container, question,value ){
    override val validBorderDrawableId : Int = R.drawable.grey1_stroke_background
    init{
        buildView(R.layout.field_textarea, R.id.field_textarea)
        container.addView(layout)
    }
}
