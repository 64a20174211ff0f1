/*
 * Shows a question's text as a read-only note in the report form. It never emits values and render
 * does nothing, so the field only contributes its label; the view is built and added to the
 * container during construction.
 */
package com.obmenix.ma.android.report

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import com.obmenix.base.objects.Question
import com.obmenix.ma.android.R
import com.obmenix.ma.android.util.VU

import io.reactivex.Observable

import kotlin.Pair

open class NoteFieldView(
        container: ViewGroup,
        question: Question,
        value: String = ""
) : FieldView(container, question, FieldValue(value)) {
    override val layoutId = R.layout.question_note
    override val errorView: View
        get() = textView
    /**
     * Empty, so merging this field with others adds no events.
     */
    override val values: Observable<Pair<String, FieldValue>> = Observable.empty()
    protected lateinit var textView: EditText

    init {
        buildView()
        container.addView(layout)
    }

    private fun buildView() {
        // Looks up the text view directly in layout, with no inflateFieldView call.
        layout.findViewById<TextView>(R.id.q_note).apply {
            id = VU.generateViewId()
            text = question.questionText
        }
    }

    override fun render(item: FieldValue) {
    }
}
