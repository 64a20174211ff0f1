/*
 * Holds a date as bare year, month and day numbers, with zero in any field meaning unset, and
 * turns it into a threetenbp LocalDate for ISO or localized text.
 */
package com.obmenix.base.data

import com.obmenix.base.util.toISO8601
import java.util.Calendar
import org.threeten.bp.LocalDate
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

data class DateTriple(
    val year: Int = 0,
    val month: Int = 0,
    val day: Int = 0,
) {
    constructor(zonedDateTime: ZonedDateTime?) : this(
        zonedDateTime?.year ?: 0,
        zonedDateTime?.monthValue ?: 0,
        zonedDateTime?.dayOfMonth ?: 0
    )

    /**
     * Calendar months start at zero, so January (0) becomes month 1.
     */
    constructor(calendar: Calendar) : this(
        calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH) + 1,
        calendar.get(Calendar.DAY_OF_MONTH)
    )

    fun isEmpty() = (year == 0 || month == 0 || day == 0)

    val toIso8601: String
        get() = if (isEmpty()) "" else toLocalDate.toISO8601()

    /**
     * LocalDate.of rejects zero fields, so the text getters check isEmpty first.
     */
    val toLocalDate: LocalDate
        get() = LocalDate.of(year, month, day)

    fun toLocalString(format: FormatStyle = FormatStyle.SHORT): String {
        return if (isEmpty()) "" else toLocalDate.format(DateTimeFormatter.ofLocalizedDate(format))
    }
}
