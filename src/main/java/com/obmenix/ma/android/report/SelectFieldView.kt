/*
 * Renders a question as a Spinner whose first row is a blank placeholder answer followed by the
 * question's answers. Adapter positions are therefore one higher than answer indexes. values
 * installs the selection listener when subscribed and turns each selection into a field pair for
 * the question. render moves the spinner to the position of a stored value and shows the error
 * state.
 */
package com.obmenix.ma.android.report

import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.fragment.app.FragmentActivity
import com.obmenix.base.objects.Answer
import com.obmenix.base.objects.Question
import com.obmenix.ma.android.R
import com.obmenix.ma.android.util.VU
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import kotlin.Pair

class SelectFieldView(val activity: FragmentActivity,
                      container: ViewGroup,
                      question: Question,
                      value: String = "") : FieldView(container, question, FieldValue(value, isRequired = question.isRequired)) {

    private lateinit var spinner: Spinner

    override val layoutId: Int = R.layout.question_layout

    override val errorView: ViewGroup
        get() = fieldContainer

    override val validColor: Int = R.color.scf_gray1

    init {
        buildView()
        container.addView(layout)
    }

    private fun buildView() {
        inflateFieldView()

        // Fallback prompt used when the question has no text.
        val hint = question.questionText ?: "question undefined"

        spinner = Spinner(context).apply {
            id = VU.generateViewId()
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            prompt = hint
            tag = question
            onItemSelectedListener = null
            background = validBorderDrawable
        }

        // The placeholder has an empty answer and key, so position 0 stands for no choice.
        val noAnswer = listOf(noAnswer())
        val entries = noAnswer + question.answerList
        spinner.adapter = ArrayAdapter<Answer>(spinner.context, R.layout.row_answer_select, entries)

        fieldContainer.addView(spinner)
    }

    private fun noAnswer() = Answer().apply {
        answer = ""
        displayText = context.getString(R.string.rpt_select_prompt)
        primaryKey = ""
    }

    /**
     * The listener is set only at subscription, and each new subscription replaces the previous
     * listener. skip(1) drops the first callback, such as the one the Spinner fires for its
     * current position once a listener is attached.
     */
    override val values: Observable<Pair<String, FieldValue>> get() {
        return Observable.create<Pair<String, FieldValue>> { emitter -> spinner.onItemSelectedListener = getListener(emitter) }
                .skip(1)
    }

    override fun render(item: FieldValue) {
        // indexOfFirst gives -1 for an unknown or empty value, so the +1 lands on the placeholder
        // at 0. A key found at index 2 selects position 3.
        val position = question.selectValues.indexOfFirst { it.key == item.textValue } + 1
        // Skips setSelection when the spinner is already there, so rendering does not fire the
        // listener again.
        if (spinner.selectedItemPosition != position) {
            spinner.setSelection(position)
        }
        indicateError(item)
    }

    private fun getListener(emitter: ObservableEmitter<Pair<String, FieldValue>>): AdapterView.OnItemSelectedListener {
        return object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Rows that are not an Answer are ignored and emit nothing.
                val answer = parent.adapter.getItem(position) as? Answer
                if (answer != null) {
                    answer.selectedPosition = position
                    emitter.onNext(question.fieldPair(answer.value))
                }
            }

            /**
             * Clearing the selection is reported as the placeholder at position 0.
             */
            override fun onNothingSelected(parent: AdapterView<*>) {
                val answer = parent.adapter.getItem(0) as? Answer
                if (answer != null) {
                    answer.selectedPosition = 0
                    emitter.onNext(question.fieldPair(answer.value))
                }
            }
        }
    }
}
