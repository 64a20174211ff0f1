/*
 * Renders a question's answers as a column of checkbox rows and turns user toggles into field
 * pairs that carry the whole current selection. buildView fills the checkbox and row maps, keyed
 * by answer text. values merges checkbox changes with row clicks, drops requests that match the
 * choices set, updates that set and emits a copy of it. render replaces choices and brings the
 * checkboxes into line with the rendered value.
 */
package com.obmenix.ma.android.report

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxCompoundButton
import com.obmenix.base.objects.Answer
import com.obmenix.base.objects.Question
import com.obmenix.ma.android.R
import com.obmenix.ma.android.util.VU

import io.reactivex.Observable

import kotlin.Pair

open class MultiSelectFieldView(
        container: ViewGroup,
        question: Question,
        value: String = ""
) : FieldView(container, question, FieldValue(value, isRequired = question.isRequired())) {
    override val layoutId: Int = R.layout.question_layout

    /**
     * Error state is shown on the whole field container, not on a single checkbox.
     */
    override val errorView: ViewGroup
        get() = fieldContainer

    /**
     * Keyed by answer.answer, so two answers with the same text leave only the later checkbox
     * tracked, although both rows are still added to the layout.
     */
    internal val checkboxes = mutableMapOf<String, CheckBox>()
    private val rows = mutableMapOf<String, ViewGroup>()
    /**
     * Selected answer keys, shared by render (which replaces the set) and the values stream (which
     * adds and removes), so each toggle is judged against the latest rendered or toggled state.
     */
    private var choices = mutableSetOf<String>()

    init {
        buildView()
        container.addView(layout)
    }

    private fun buildView() {
        inflateFieldView(R.layout.field_multiselect)

        val fieldLayout = fieldContainer.findViewById<LinearLayout>(R.id.field_multiselect)

        // Rows follow answerList order; an empty list leaves the layout empty.
        question.answerList.forEach { answer ->
            val (row, box) = viewForAnswer(answer)
            box.id = VU.generateViewId()
            checkboxes[answer.answer] = box
            rows[answer.answer] = row
            fieldLayout.addView(row)
        }
    }

    // A click on a row requests the opposite of its checkbox's current state
    override val values: Observable<Pair<String, FieldValue>>
        get() = Observable.merge(
            Observable.merge(checkboxes.map { (answer, box) -> RxCompoundButton.checkedChanges(box).skipInitialValue().map { answer to it } }),
            Observable.merge(rows.map { (answer, view) -> RxView.clicks(view).map { answer to !checkboxes[answer]!!.isChecked } })
        ).filter { (answer, newState) ->
            // only pass toggles that actually change the current selection
            !((newState && choices.contains(answer)) || (!newState && !choices.contains(answer)))
        }.map { (answer, newState) ->
            when {
                // Choices must change before the pair is built so the emitted set includes this
                // toggle.
                newState -> choices.add(answer)
                else -> choices.remove(answer)
            }
            // Emits a snapshot so later add/remove calls do not alter values already sent
            // downstream.
            question.fieldPair(choices.toSet())
        }

    override fun render(item: FieldValue) {
        // A new mutable copy, so the stream's add/remove never touch item.multiValue.
        choices = item.multiValue.toMutableSet()
        checkboxes.forEach { (answer, box) ->
            val checked = item.multiValue.contains(answer)
            // Only boxes whose state differs are set; those still fire checkedChanges, but the
            // filter drops them because choices already matches.
            if (box.isChecked != checked) box.isChecked = checked
        }
        indicateError(item)
    }

    private fun viewForAnswer(answer: com.obmenix.base.objects.Answer): Pair<ViewGroup, CheckBox> {
        // Inflated against fieldContainer for layout params but not attached; buildView adds the
        // row to fieldLayout.
        val row = LayoutInflater.from(context).inflate(R.layout.row_multivalue_q, fieldContainer, false) as ViewGroup
        val nameLabel = row.findViewById<TextView>(R.id.row_multivalue_name)
        val checkbox = row.findViewById<CheckBox>(R.id.row_multivalue_checkbox)
        checkbox.id = VU.generateViewId()
        nameLabel.text = answer.displayText
        // The row's tag holds the Answer object itself, not its key.
        row.tag = answer
        return row to checkbox
    }

}
