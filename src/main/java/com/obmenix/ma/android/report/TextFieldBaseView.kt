/*
 * Backs a question with an editable text box whose edits reach listeners as field pairs. buildView
 * must run first, since textView and hints are lateinit and set only there. On each keystroke the
 * values stream resizes the box within lineCountRange, retints its background and refreshes the
 * length hint. After a one-second pause it maps the text through question.fieldPair, and render
 * writes stored values back.
 */
package com.obmenix.ma.android.report

import android.graphics.PorterDuff
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.annotation.CallSuper
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat

import com.jakewharton.rxbinding2.widget.RxTextView
import com.obmenix.base.objects.Question
import com.obmenix.base.util.setMaxLength
import com.obmenix.ma.android.R
import com.obmenix.ma.android.util.VU

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import kotlin.ranges.IntRange

open class TextFieldBaseView(container: ViewGroup, question: Question, value: String = ""):FieldView(container, question, FieldValue(value, isRequired = question.isRequired())) {
    override val layoutId: Int = R.layout.question_layout

    override val errorView: EditText
        get() = textView

    override val validBorderDrawableId: Int = R.drawable.grey1_stroke_bottom_background

    /**
     * Reading this before buildView, including through errorView or values, throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var textView : EditText

    protected lateinit var hints: TextView

    companion object {

        /**
         * Default multi-line bounds of at least 3 and at most 1024 lines; subclasses narrow them
         * through lineCountRange.
         */
        private val TEXTAREA_LINE_COUNT_RANGE = 3..1024
        val TEXT_LINE_COUNT_RANGE = 1..1
    }

    @CallSuper
    protected fun buildView(@LayoutRes layoutId : Int, @IdRes editTextId: Int) {

        inflateFieldView(layoutId)


        // The id is overwritten only after this lookup, so editTextId must match the inflated
        // layout.
        textView = layout.findViewById(editTextId) as EditText
        textView.id = VU.generateViewId()

        textView.setMaxLength(question.maxLength ?: 0)


        hints = layout.findViewById(R.id.q_text_hints) as TextView
    }

    override val values: Observable<Pair<String, FieldValue>> get() {
        // The side effects run on every keystroke, before the one-second debounce, so only the
        // text left after a pause is emitted; skipInitialValue keeps the prefilled text from being
        // reported.
        return RxTextView.textChanges(textView).skipInitialValue()
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // For example, one typed line under the 3..1024 range still shows 3 lines.
                    textView.setLines(textView.lineCount.coerceIn(lineCountRange()))
                    adjustColor()
                    adjustHint(it.length)
                }
                .debounce(1000, TimeUnit.MILLISECONDS)
                .map { question.fieldPair(it.toString()) }
    }

    open fun lineCountRange() : IntRange = TEXTAREA_LINE_COUNT_RANGE

    @get:ColorRes
    override val validColor: Int get() {
        // Blue once text is present, gray while empty; adjustColor applies it with SRC_IN.
        return if (textView.text.isNotEmpty()) R.color.scf_blue3 else R.color.scf_gray1
    }

    private fun adjustColor() {
        textView.background.setColorFilter(ContextCompat.getColor(context, validColor), PorterDuff.Mode.SRC_IN)
    }


    private fun adjustHint(actual: Int) {
        // For example, with maxLength 100, a length of 99 keeps normalColor and 100 switches to
        // errorColor.
        if (question.maxLength == null) {
            hints.text = ""
        } else {
            question.maxLength?.let {
                val maxLength = it
                hints.text = hints.resources.getString(R.string.rpt_max_field_hint, actual, maxLength)
                if (actual >= maxLength) {
                    hints.setTextColor(ContextCompat.getColor(context, errorColor))
                } else {
                    hints.setTextColor(ContextCompat.getColor(context, normalColor))
                }
            }
        }
    }

    override fun render(item: FieldValue) {
        // Skipped while focused, so echoed values do not overwrite the user's typing; equal text
        // is skipped too, which avoids another textChanges event.
        if (!textView.hasFocus()) {
            if (item.textValue != textView.text.toString()) {
                textView.setText(item.textValue)
            }
        }
        indicateError(item)
    }

}
