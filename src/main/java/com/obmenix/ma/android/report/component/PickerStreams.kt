/*
 * Turns upstream items into picker dialogs and picker answers into stream items. Each item shows a
 * fresh DialogFragment that holds a MaybeEmitter. The picked value goes to onSuccess and dismissal
 * goes to onComplete, so each dialog yields at most one value.
 */
package com.obmenix.ma.android.report.component

import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.format.DateFormat
import android.widget.DatePicker
import android.widget.TimePicker
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.obmenix.base.data.DateTriple
import com.obmenix.base.data.TimePair
import io.reactivex.Maybe
import io.reactivex.MaybeEmitter
import io.reactivex.Observable
import java.util.Calendar

/**
 * Each date opens a date picker starting on it, today for an empty one; the picked date is
 * emitted, a cancelled picker emits nothing.
 */
fun Observable<DateTriple>.dateStream(fragmentManager: FragmentManager): Observable<DateTriple> =
        switchMapMaybe { date ->
            Maybe.create<DateTriple> { emitter ->
                DatePickerFragment().also {
                    it.date = date
                    it.emitter = emitter
                    // Runs when the Maybe is disposed, by a newer upstream item through
                    // switchMapMaybe or by unsubscribing, and dismisses the dialog even after
                    // state is saved.
                    emitter.setCancellable { it.dismissAllowingStateLoss() }
                }.show(fragmentManager, "datePicker")
            }
        }

/**
 * Each item opens a time picker starting now; the picked time is emitted.
 */
fun Observable<Any>.timeStream(fragmentManager: FragmentManager): Observable<TimePair> =
        switchMapMaybe {
            // The upstream item's value is ignored; only its arrival opens a picker.
            Maybe.create<TimePair> { emitter ->
                TimePickerFragment().also {
                    it.emitter = emitter
                    emitter.setCancellable { it.dismissAllowingStateLoss() }
                }.show(fragmentManager, "timePicker")
            }
        }

class DatePickerFragment : DialogFragment(), DatePickerDialog.OnDateSetListener {
    /**
     * Empty by default, which onCreateDialog treats as today.
     */
    var date = DateTriple()
    var emitter: MaybeEmitter<DateTriple>? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val start = if (date.isEmpty()) DateTriple(Calendar.getInstance()) else date
        // The dialog counts months from 0 and DateTriple from 1: a stored month 3 opens the dialog
        // on its month 2, the same March.
        return DatePickerDialog(requireContext(), this, start.year, start.month - 1, start.day)
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // Adds 1 back: a dialog month of 11 is stored as 12.
        emitter?.onSuccess(DateTriple(year, month + 1, dayOfMonth))
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Also runs after a pick; a Maybe that already succeeded ignores the completion, while a
        // cancelled picker completes empty.
        emitter?.onComplete()
    }
}

class TimePickerFragment : DialogFragment(), TimePickerDialog.OnTimeSetListener {
    var emitter: MaybeEmitter<TimePair>? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val now = Calendar.getInstance()
        // Starts at the current hour and minute, with the 12- or 24-hour clock the device is set
        // to.
        return TimePickerDialog(requireContext(), this, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE),
                DateFormat.is24HourFormat(requireContext()))
    }

    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        emitter?.onSuccess(TimePair(hourOfDay, minute))
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        emitter?.onComplete()
    }
}
