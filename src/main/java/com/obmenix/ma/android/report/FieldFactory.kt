/*
 * Turns a Question into the matching FieldView subclass, chosen by its questionType string; the
 * select and datetime views also receive the activity.
 */
package com.obmenix.ma.android.report

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.obmenix.base.objects.Question

class FieldFactory {
    companion object {
        fun buildView(activity: FragmentActivity, container: ViewGroup, question: Question): FieldView? {
            return when (question.questionType) {
                "number" -> NumberFieldView(container, question)
                "textarea" -> TextAreaFieldView(container, question)
                "select" -> SelectFieldView(activity, container, question)
                "multivaluelist" -> MultiSelectFieldView(container, question)
                "note" -> NoteFieldView(container, question)
                "text" -> TextFieldView(container, question)
                "datetime" -> DateTimeFieldView(activity, container, question)
                else -> null
            }
        }
    }
}
