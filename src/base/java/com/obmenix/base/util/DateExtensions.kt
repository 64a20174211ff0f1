/*
 * Formatting extensions that hand ZonedDateTime and LocalDate values to DateUtil; a null
 * ZonedDateTime formats as an empty string rather than throwing.
 */
package com.obmenix.base.util

import org.threeten.bp.LocalDate
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.FormatStyle

fun ZonedDateTime?.date(style: FormatStyle): String {
    return this?.run{ DateUtil.localDate(this, style) } ?: ""
}

fun ZonedDateTime?.time(style: FormatStyle): String {
    return this?.run{ DateUtil.localTime(this, style) } ?: ""
}

fun ZonedDateTime?.dateTime(style: FormatStyle): String {
    return this?.run{ DateUtil.localDateTime(this, style) } ?: ""
}

val ZonedDateTime.toISO8601: String
    get() = DateUtil.toISO8601(this)

@JvmName("toISO8601")
fun LocalDate.toISO8601(): String = DateUtil.toISO8601(this)
