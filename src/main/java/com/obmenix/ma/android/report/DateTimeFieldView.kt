/*
 * Form field that lets the user pick a date and a time through separate rows and buttons, shows
 * each choice in its label, and emits the combined moment as the question's field pair.
 * Construction builds the view and attaches it, so every lateinit view is assigned before values
 * or render can read it. values routes clicks on each row and its button into a picker stream, and
 * joins the two results. render writes a stored datetime back into both labels.
 */
package com.obmenix.ma.android.report

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.jakewharton.rxbinding2.view.RxView
import com.obmenix.base.data.DateTriple
import com.obmenix.base.data.TimePair
import com.obmenix.base.objects.Question
import com.obmenix.base.util.DateUtil
import com.obmenix.base.util.debounceClicks
import com.obmenix.ma.android.R
import com.obmenix.ma.android.report.component.dateStream
import com.obmenix.ma.android.report.component.timeStream
import com.obmenix.ma.android.util.VU
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.FormatStyle

class DateTimeFieldView(
        val activity: FragmentActivity,
        container: ViewGroup,
        question: Question,
        value: String = ""
) : FieldView(container, question, FieldValue(value, isRequired = question.isRequired)) {

    override val layoutId: Int = R.layout.question_layout

    private lateinit var dateSelectionTextView: TextView
    private lateinit var timeSelectionTextView: TextView
    private lateinit var dateRow: View
    private lateinit var timeRow: View
    private lateinit var dateButton: View
    private lateinit var timeButton: View

    /**
     * buildView must run first: it inflates the layout and assigns the lateinit views that
     * addView, values and render all rely on.
     */
    init {
        buildView()
        container.addView(layout)
    }

    override val errorView get() = fieldContainer

    override val values: Observable<Pair<String, FieldValue>>
        get() {
            // Each click opens the date picker starting from an empty DateTriple
            val dateSelected = Observable.merge(dateRow.debounceClicks(), dateButton.debounceClicks())
                    .map { DateTriple() }
                    .dateStream(activity.supportFragmentManager)
                    .doOnNext { dateSelectionTextView.text = it.toLocalString() }

            val timeSelected = Observable.merge(RxView.clicks(timeRow), RxView.clicks(timeButton))
                    .timeStream(activity.supportFragmentManager)
                    .doOnNext { timeSelectionTextView.text = it.toLocalString() }

            // combineLatest emits nothing until both a date and a time have been picked once;
            // after that, each new pick of either one emits again, paired with the latest value of
            // the other.
            return Observable.combineLatest(dateSelected, timeSelected,
                    BiFunction<DateTriple, TimePair, Pair<String, FieldValue>> { dateTriple, timePair ->
                        val (year, month, day) = dateTriple
                        val (hour, minute) = timePair
                        // Seconds and nanoseconds are fixed at zero and the device's default zone
                        // is used, so picking hour 9, minute 30 gives 09:30:00 in that zone.
                        question.fieldPair(ZonedDateTime.of(year, month, day, hour, minute, 0, 0, ZoneId.systemDefault()))
                    })
        }

    override fun render(item: FieldValue) {
        // A null datetime clears both labels to empty text rather than leaving an earlier
        // selection on screen.
        dateSelectionTextView.text = item.datetime?.let { DateUtil.localDate(it, FormatStyle.SHORT) } ?: ""
        timeSelectionTextView.text = item.datetime?.let { DateUtil.localTime(it, FormatStyle.SHORT) } ?: ""
        indicateError(item)
    }

    private fun buildView() {
        inflateFieldView(R.layout.field_datetime)

        dateRow = layout.findViewById(R.id.q_date_row) as View
        // Each inflated view gets a freshly generated id, so several fields built from the same
        // layout do not share the resource ids.
        dateRow.id = VU.generateViewId()
        dateRow.tag = question

        timeRow = layout.findViewById(R.id.q_time_row) as View
        timeRow.id = VU.generateViewId()
        timeRow.tag = question

        dateButton = layout.findViewById(R.id.q_date_btn) as ImageButton
        dateButton.id = VU.generateViewId()
        dateButton.tag = question

        timeButton = layout.findViewById(R.id.q_time_btn) as ImageButton
        timeButton.id = VU.generateViewId()
        timeButton.tag = question

        dateSelectionTextView = layout.findViewById(R.id.q_date_selection) as TextView
        dateSelectionTextView.id = VU.generateViewId()

        timeSelectionTextView = layout.findViewById(R.id.q_time_selection) as TextView
        timeSelectionTextView.id = VU.generateViewId()
    }
}
