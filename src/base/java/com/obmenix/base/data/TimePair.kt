/*
 * Holds an hour and minute and formats them as locale-styled time text through a threetenbp
 * LocalTime, which throws on out-of-range values.
 */
package com.obmenix.base.data

import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

data class TimePair(
    val hour: Int,
    val minute: Int
) {
    val toLocalTime: LocalTime
        get() = LocalTime.of(hour, minute)

    fun toLocalString(format: FormatStyle = FormatStyle.SHORT): String =
        toLocalTime.format(DateTimeFormatter.ofLocalizedTime(format))
}
