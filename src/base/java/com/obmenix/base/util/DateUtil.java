/*
 * Static helpers that convert between java.util.Date, epoch milliseconds, ISO-8601 offset strings
 * and ThreeTen date-times, and that format them for display. Conversions to ZonedDateTime use the
 * device's default zone, while toYearMonthDayFormat uses UTC, so the two can name different days
 * for the same instant.
 */
package com.obmenix.base.util;

import android.text.format.DateUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.FormatStyle;

/**
 * Date and time helpers built on the ThreeTen/JSR-310 backport.
 * <p>
 * ZonedDateTime is the sweet spot.  It's "full fidelity" but not too fancy.
 */
public class DateUtil {

    // version of getRelativeTimeSpanString that takes a ThreeTen date-time
    public static CharSequence getRelativeTimeSpanString(ZonedDateTime dateTime) {
        // DAY_IN_MILLIS is the minimum resolution, so the span is reported in days rather than
        // hours or minutes, measured from the current clock.
        return DateUtils.getRelativeTimeSpanString(dateTime.toInstant().toEpochMilli(),
                System.currentTimeMillis(), DateUtils.DAY_IN_MILLIS);
    }

    public static ZonedDateTime fromISO8601(String dateString) {
        // A null string gives null; a string with no offset, or one that is otherwise malformed,
        // makes parse throw DateTimeParseException.
        if (dateString == null) return null;
        return ZonedDateTime.parse(dateString, DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }

    public static String toISO8601(Date date) {
        return toISO8601(DateUtil.toZonedDateTime(date));
    }

    public static long toEpochSeconds(String dateString) {
        ZonedDateTime zonedDateTime = DateUtil.fromISO8601(dateString);
        // Needs a non-null, parseable string, because the result of fromISO8601 is used without a
        // check.
        return zonedDateTime.toEpochSecond();
    }


    public static String localDate(ZonedDateTime dateTime, FormatStyle formatStyle) {
        DateTimeFormatter formatter = DateTimeFormatter.ofLocalizedDate(formatStyle);
        return dateTime.format(formatter);
    }


    public static String localDateTime(ZonedDateTime dateTime, FormatStyle formatStyle) {
        DateTimeFormatter formatter = DateTimeFormatter.ofLocalizedDateTime(formatStyle);
        return dateTime.format(formatter);
    }


    public static String localTime(ZonedDateTime zonedDateTime, FormatStyle formatStyle) {
        DateTimeFormatter formatter = DateTimeFormatter.ofLocalizedTime(formatStyle);
        return zonedDateTime.format(formatter);
    }


    public static String toYearMonthDayFormat(Date date) {
        DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // UTC with the US locale gives ASCII digits and a fixed day boundary, and a new formatter
        // is built on each call.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return simpleDateFormat.format(date);
    }

    public static ZonedDateTime toZonedDateTime(Date date) {
        return toZonedDateTime(date.getTime());
    }
    public static ZonedDateTime toZonedDateTime(Long millis) {
        Instant instant = Instant.ofEpochMilli(millis);
        // The default zone is read on every call; a null millis fails when it is unboxed.
        ZoneId zoneId = ZoneId.systemDefault();
        return instant.atZone(zoneId);
    }

    public static String formatMilliDateToISO(Long date) {
        return toISO8601(toZonedDateTime(date));
    }

    public static String toISO8601(ZonedDateTime dateTime) {
        return dateTime.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }

    public static String toISO8601(LocalDate date) {
        // Midnight at the start of the day in the default zone; atStartOfDay picks the first valid
        // time if a zone transition skips midnight.
        return toISO8601(date.atStartOfDay(ZoneId.systemDefault()));
    }

}
