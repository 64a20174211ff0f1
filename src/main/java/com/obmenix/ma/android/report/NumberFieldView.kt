/*
 * Numeric input field that inflates an EditText into the question layout, streams debounced edits
 * as field pairs and writes values back in render. values and render form a loop, so render skips
 * setText when the text already matches, which keeps an echoed value from firing another edit.
 */
package com.obmenix.ma.android.report

import android.view.ViewGroup
import android.widget.EditText

import com.jakewharton.rxbinding2.widget.RxTextView
import com.obmenix.base.objects.Question
import com.obmenix.ma.android.R
import com.obmenix.ma.android.util.VU

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import kotlin.Pair

open class NumberFieldView(
        container: ViewGroup,
        question: Question,
        value: String = ""
) : FieldView(container, question, FieldValue(value, isRequired = question.isRequired())) {
    override val layoutId: Int = R.layout.question_layout
    override val errorView: EditText
        get() = textView
    override val validColor: Int = R.color.scf_gray1
    override val validBorderDrawableId = R.drawable.grey1_stroke_bottom_background
    protected lateinit var textView: EditText

    init {
        buildView()
        container.addView(layout)
    }

    private fun buildView() {
        inflateFieldView(R.layout.field_number)
        textView = layout.findViewById<EditText>(R.id.field_number).apply {
            id = VU.generateViewId()
        }
    }

    /**
     * skipInitialValue drops the current text on subscribe; debounce keeps only the last edit
     * after 200 ms of quiet, so typing "1", "12", "123" quickly emits only "123". Without a
     * scheduler, debounce emits on RxJava's computation scheduler, so map runs off the main
     * thread.
     */
    override val values: Observable<Pair<String, FieldValue>>
        get() = RxTextView.textChanges(textView)
                    .skipInitialValue()
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .debounce(200, TimeUnit.MILLISECONDS)
                    .map { question.fieldPair(it.toString()) }


    override fun render(item: FieldValue) {
        // Setting identical text would reset the cursor and emit another text change.
        if (item.textValue != textView.text.toString()) {
            textView.setText(item.textValue)
        }
        indicateError(item)
    }
}
