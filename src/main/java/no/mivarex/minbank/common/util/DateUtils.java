/*
 * Formats, parses and compares dates and times through one stateless singleton, INSTANCE, plus
 * static wrappers that call into it. Formatting methods either use fixed patterns, whose month and
 * day names follow the default locale, or build a locale-specific pattern from a FormatStyle. The
 * $default methods fill omitted arguments from a bit mask before delegating. Also covered: day
 * counting, helpers that read today or now in the system zone or in Europe/Oslo, and a check,
 * built on an Easter computation, for days when Norwegian payments are not booked.
 */
package no.mivarex.minbank.common.util;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.chrono.IsoChronology;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.FormatStyle;
import java.time.temporal.ChronoUnit;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import strings.StringLookup;

/**
 * General utility functions for dealing with dates.
 */
public final class DateUtils {
    /**
     * Single shared instance. The constructor is private, so static helpers such as now() and
     * asDate() reach the instance methods through this field.
     */
    public static final DateUtils INSTANCE = new DateUtils();

    /** Calls [formatDate], filling in the default arguments selected by [mask]. */
    public static String formatDate$default(DateUtils dateUtils, LocalDate date, Locale locale, FormatStyle formatStyle, int mask, Object unused) {
        // Bit 2 means no locale was given, so null is forwarded and formatDate falls back to
        // Locale.getDefault(). Bit 4 means no style was given, so FormatStyle.LONG is used. The
        // date is never defaulted. Example: mask 6 replaces both arguments, while mask 2 keeps the
        // caller's style.
        return dateUtils.formatDate(date, (mask & 2) != 0 ? null : locale, (mask & 4) != 0 ? FormatStyle.LONG : formatStyle);
    }

    /** The same bridge under the name the insurance mapper calls. */
    public static String formatDateWithDefaults(DateUtils dateUtils, LocalDate date, Locale locale, FormatStyle formatStyle, int mask, Object unused) {
        // Passes every argument through unchanged, so the mask rules of formatDate$default apply
        // here too.
        return formatDate$default(dateUtils, date, locale, formatStyle, mask, unused);
    }

    /** Calls [parseInstant], filling in the default arguments selected by [mask]. */
    public static ZonedDateTime parseInstant$default(DateUtils dateUtils, String dateString, ZoneId zoneId, int mask, Object unused) {
        // Bit 2 marks an omitted zone, which is then replaced by the system default before
        // parsing.
        if ((mask & 2) != 0) {
            zoneId = ZoneId.systemDefault();
            Intrinsics.checkNotNullExpressionValue(zoneId, "systemDefault(...)");
        }
        return dateUtils.parseInstant(dateString, zoneId);
    }

    public final String formatDayMonth(LocalDate date) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        // Names follow the default locale; 5 March gives "5. March" in English or "5. mars" in
        // Norwegian.
        String format = date.format(DateTimeFormatter.ofPattern("d. MMMM"));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    /** A date as dd.MM.yyyy, the form the inbox tasks show their due dates in. */
    public final String formatLocalDate(LocalDate date) {
        Intrinsics.checkNotNullParameter(date, "date");
        // Day and month are zero-padded, so 5 March 2024 becomes "05.03.2024".
        String format = date.format(DateTimeFormatter.ofPattern("dd.MM.yyyy"));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    public final String formatDayMonthYear(LocalDate date) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        // Gives e.g. "5. March 2024"; formatRelativeDate uses it for dates more than a year ahead.
        String format = date.format(DateTimeFormatter.ofPattern("d. MMMM yyyy"));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    public final int getDayOfMonth(LocalDate date) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        // Numeric day from 1 to 31; formatDayOfMonth returns the same value as text.
        return date.getDayOfMonth();
    }

    public final String formatDateSlash(LocalDate date) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        // 5 March 2024 becomes "05/03/2024"; formatZonedDateSlash applies the same pattern to a
        // ZonedDateTime.
        String format = date.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    public final String formatDayName(LocalDate date) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        // Full weekday name in the default locale, e.g. "Tuesday"; the EEE pattern in
        // formatShortDayName gives the short form, such as "Tue".
        String format = date.format(DateTimeFormatter.ofPattern("EEEE"));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    public final String formatDayNameDate(LocalDate date) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        // There is no space after the dot, giving e.g. "Tuesday 5.March".
        String format = date.format(DateTimeFormatter.ofPattern("EEEE d.MMMM"));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    public final String formatDayNameDateDotted(LocalDate date) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        // Gives e.g. "Tuesday 05.03.2024".
        String format = date.format(DateTimeFormatter.ofPattern("EEEE dd.MM.yyyy"));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    public final String formatShortDayName(LocalDate date) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        String format = date.format(DateTimeFormatter.ofPattern("EEE"));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    public final String formatZonedDateSlash(ZonedDateTime dateTime) {
        Intrinsics.checkNotNullParameter(dateTime, "<this>");
        // Formats the date as seen in the value's own zone, with no conversion; formatIsoTimestamp
        // moves the value to the system zone before calling this.
        String format = dateTime.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    public final String formatMonthName(LocalDate date) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        // MMMM gives the full month name, e.g. "March".
        String format = date.format(DateTimeFormatter.ofPattern("MMMM"));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    public final String formatMonthYear(LocalDate date) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        // Gives e.g. "March 2024".
        String format = date.format(DateTimeFormatter.ofPattern("MMMM yyyy"));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    public final String formatShortMonthName(LocalDate date) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        // MMM gives the short month name, e.g. "Mar".
        String format = date.format(DateTimeFormatter.ofPattern("MMM"));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    public final String toIsoString(LocalDate date) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        // LocalDate.toString() yields ISO yyyy-MM-dd, e.g. "2024-03-05", the form that parse() and
        // parseDate() read back.
        String localDate = date.toString();
        Intrinsics.checkNotNullExpressionValue(localDate, "toString(...)");
        return localDate;
    }

    // The transfers list's date range: a date parsed from its ISO text, today, and a date as ISO text.
    public static LocalDate parse(String isoDate) {
        // Expects ISO yyyy-MM-dd and throws DateTimeParseException for any other text.
        return LocalDate.parse(isoDate);
    }

    public static LocalDate now() {
        // Delegates to todayDate(), so it uses the system default zone, not Oslo time.
        return INSTANCE.todayDate();
    }

    public static String toIsoStringDateDefault(LocalDate date) {
        return INSTANCE.toIsoString(date);
    }

    /** Returns today's date in the system default time zone */
    public final LocalDate todayDate() {
        LocalDate localDate = nowSystem().toLocalDate();
        Intrinsics.checkNotNullExpressionValue(localDate, "toLocalDate(...)");
        return localDate;
    }

    /** Returns today's date in Europe/Oslo time */
    public final LocalDate todayDateOslo() {
        // Differs from todayDate() when the zones fall on different days. At 23:30 UTC on 5 March,
        // this returns 6 March (Oslo is UTC+1 in winter), while a device set to UTC gets 5 March
        // from todayDate().
        LocalDate localDate = nowOslo().toLocalDate();
        Intrinsics.checkNotNullExpressionValue(localDate, "toLocalDate(...)");
        return localDate;
    }

    public final ZonedDateTime nowSystem() {
        ZonedDateTime zonedDateTime = ZonedDateTime.now(ZoneId.systemDefault());
        Intrinsics.checkNotNullExpressionValue(zonedDateTime, "now(...)");
        return zonedDateTime;
    }

    public final ZonedDateTime nowOslo() {
        // The region id lets ZoneId.of apply the region's own offset rules, including summer time.
        ZonedDateTime zonedDateTime = ZonedDateTime.now(ZoneId.of(getOsloZoneId()));
        Intrinsics.checkNotNullExpressionValue(zonedDateTime, "now(...)");
        return zonedDateTime;
    }

    public final int daysBetweenDates(LocalDate first, LocalDate second) {
        Intrinsics.checkNotNullParameter(first, "first");
        Intrinsics.checkNotNullParameter(second, "second");
        // The order of the arguments does not matter: Math.abs makes (1 March, 4 March) and (4
        // March, 1 March) both give 3. The long count is narrowed to int.
        return (int) Math.abs(ChronoUnit.DAYS.between(first, second));
    }

    /** Whole calendar days from first to second, in first's zone (the rating prompt's wait). */
    public static long daysBetween(ZonedDateTime first, ZonedDateTime second) {
        // Moving second into first's zone before taking both dates counts changes of calendar day,
        // not full days. For example, 5 March 23:00 to 6 March 01:00 in one zone gives 1, whereas
        // daysBetweenZoned gives 0. The result is negative when second is earlier.
        return ChronoUnit.DAYS.between(first.toLocalDate(), second.withZoneSameInstant(first.getZone()).toLocalDate());
    }

    /** Now, in the system's zone. */
    public static ZonedDateTime today() {
        // Reads the system clock in the system default zone, the same zone that zoneId() reports.
        return ZonedDateTime.now();
    }

    /** The date that day counts start from: today, in the zone of today(). */
    public static java.time.LocalDate referenceDate() {
        // Read afresh on every call, so the value changes at local midnight.
        return today().toLocalDate();
    }

    /** The id of the zone that today() uses: the system's. */
    public static String zoneId() {
        // Returns the device's zone id as configured, either a region id or an offset id.
        return ZoneId.systemDefault().getId();
    }

    public final String formatIsoTimestamp(String date) {
        Intrinsics.checkNotNullParameter(date, "date");
        // OffsetDateTime.parse needs ISO text that carries an offset, e.g.
        // "2024-03-05T08:15:00+01:00"; text without one throws DateTimeParseException.
        OffsetDateTime parse = OffsetDateTime.parse(date);
        // The conversion keeps the instant, so both the clock time shown and the same-day test use
        // the device's local time.
        ZonedDateTime atZoneSameInstant = parse.atZoneSameInstant(ZoneId.systemDefault());
        Intrinsics.checkNotNull(atZoneSameInstant);
        String formatted;
        // A timestamp on today's date shows only the time, e.g. "08:15"; any other day shows the
        // date, e.g. "05/03/2024".
        if (!this.isSameDay(atZoneSameInstant)) {
            formatted = this.formatZonedDateSlash(atZoneSameInstant);
        } else {
            // HH is the 24-hour clock, 00 to 23.
            formatted = atZoneSameInstant.format(DateTimeFormatter.ofPattern("HH:mm"));
            Intrinsics.checkNotNull(formatted);
        }

        return formatted;
    }

    public final String formatRelativeDate(LocalDate date) {
        Intrinsics.checkNotNullParameter(date, "date");
        String formatted;
        // Only dates more than one year after today get a year. With today as 5 March 2024, 5
        // March 2025 prints "5. March" and 6 March 2025 prints "6. March 2025". Past dates never
        // show a year.
        if (date.isAfter(LocalDate.now().plusYears(1L))) {
            formatted = this.formatDayMonthYear(date);
        } else {
            formatted = this.formatDayMonth(date);
        }

        return formatted;
    }


    public final String localizedDatePattern(LocalDate date) {
        Intrinsics.checkNotNullParameter(date, "date");
        // Starts from the default locale's MEDIUM date pattern, which includes the year.
        String pattern = DateTimeFormatterBuilder.getLocalizedDateTimePattern(FormatStyle.MEDIUM,
                null, IsoChronology.INSTANCE, Locale.getDefault());
        Intrinsics.checkNotNullExpressionValue(pattern, "getLocalizedDateTimePattern(...)");
        // Removes each run of y, Y or commas, together with at most one non-word character on each
        // side. "MMM d, y" becomes "MMM d", and "d. MMM y" becomes "d. MMM".
        String patternNoYear = new Regex("\\W?[Yy,]+\\W?").replace(pattern, "");
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern(patternNoYear);
        String format = date.format(formatter);
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }


    /** The date in the default locale's medium format (the subscription details' last payment). */
    public static String asDate(LocalDate date) {
        return INSTANCE.formatDate(date, null, FormatStyle.MEDIUM);
    }

    /** The date in the default locale's long format. */
    public static String asDateLong(LocalDate date) {
        return INSTANCE.formatDate(date);
    }

    /** [formatDate] with its default arguments: the default locale and FormatStyle.LONG. */
    /** The same date text as formatDate, under the name the e-invoice issuer history calls. */
    public final String format(LocalDate date) {
        return formatDate(date);
    }

    public final String formatDate(LocalDate date) {
        // Mask 6 sets both the locale bit and the style bit, so the null arguments become the
        // default locale and FormatStyle.LONG.
        return formatDate$default(this, date, null, null, 6, null);
    }

    /** The date in words with its weekday, e.g. "mandag 5. mars" (the e-invoice poster's due date line). */
    public final String formatDateAsText(LocalDate date) {
        Intrinsics.checkNotNullParameter(date, "date");
        // The pattern is fixed but the names follow the default locale, so the Norwegian wording
        // appears only when Norwegian is the default.
        return date.format(DateTimeFormatter.ofPattern("EEEE d. MMMM"));
    }

    /** The date in the default locale's short style (the old vehicle loan details' next payment). */
    public final String formatShortDate(LocalDate date) {
        // The null locale is replaced by Locale.getDefault() inside formatDate.
        return formatDate(date, null, FormatStyle.SHORT);
    }

    public final String formatDate(LocalDate date, Locale locale, FormatStyle formatStyle) {
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(formatStyle, "formatStyle");
        if (locale == null) {
            // The same locale is used both to look up the pattern and to format, so field order
            // and month names agree.
            locale = Locale.getDefault();
        }
        // Passing null as the time style yields a date-only pattern for the given FormatStyle and
        // locale.
        String pattern = DateTimeFormatterBuilder.getLocalizedDateTimePattern(formatStyle, null, IsoChronology.INSTANCE, locale);
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern(pattern, locale);
        String format = date.format(formatter);
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }


    public final String getOsloZoneId() {
        // A region id rather than a fixed offset, so ZoneId.of applies Norwegian summer time.
        return "Europe/Oslo";
    }

    public final int daysBetweenZoned(ZonedDateTime fromDate, ZonedDateTime toDate) {
        Intrinsics.checkNotNullParameter(fromDate, "fromDate");
        Intrinsics.checkNotNullParameter(toDate, "toDate");
        // Counts whole days on the local time-line of fromDate's zone and drops a trailing partial
        // day. For example, 5 March 10:00 to 7 March 09:00 gives 1. The result is negative when
        // toDate is earlier and is narrowed to int.
        return (int) ChronoUnit.DAYS.between(fromDate, toDate);
    }

    public final boolean isFuture(LocalDate date) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        // LocalDate.now() uses the system default zone, so today is neither future nor past; of
        // isFuture, isPast and isToday, only isToday is true for it.
        return date.isAfter(LocalDate.now());
    }

    public final boolean isFutureOrNull(LocalDate date) {
        // A missing date counts as future.
        return date == null || date.isAfter(LocalDate.now());
    }

    public final boolean isPast(LocalDate date) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        return date.isBefore(LocalDate.now());
    }

    public final boolean isToday(LocalDate date) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        return LocalDate.now().isEqual(date);
    }

    public final boolean isSameDay(ZonedDateTime dateTime) {
        Intrinsics.checkNotNullParameter(dateTime, "<this>");
        OffsetDateTime now = OffsetDateTime.now();
        // Compares the year and day of year of now, at the system's current offset, with the
        // value's own fields. The value is not converted, so a time from another zone is judged by
        // its own calendar date.
        return now.getYear() == dateTime.getYear() && now.getDayOfYear() == dateTime.getDayOfYear();
    }

    public final LocalDate parseDate(String dateString) {
        Intrinsics.checkNotNullParameter(dateString, "dateString");
        // Throws DateTimeParseException for anything other than ISO yyyy-MM-dd.
        LocalDate localDate = LocalDate.parse(dateString);
        Intrinsics.checkNotNullExpressionValue(localDate, "parse(...)");
        return localDate;
    }

    public final LocalDateTime parseDateTime(String dateString) {
        Intrinsics.checkNotNullParameter(dateString, "dateString");
        // Expects an offset without a colon, e.g. "2024-03-05T08:15:00+0100". The offset is read,
        // but the result keeps only the local date and time as written.
        LocalDateTime localDateTime = LocalDateTime.parse(dateString, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ"));
        Intrinsics.checkNotNullExpressionValue(localDateTime, "parse(...)");
        return localDateTime;
    }

    public final LocalDateTime parseZonedDateTime(String dateString) {
        Intrinsics.checkNotNullParameter(dateString, "dateString");
        // Accepts ISO zoned text such as "2024-03-05T08:15:00+01:00[Europe/Oslo]". Only the local
        // date and time are kept, with no conversion.
        LocalDateTime localDateTime = LocalDateTime.parse(dateString, DateTimeFormatter.ISO_ZONED_DATE_TIME);
        Intrinsics.checkNotNullExpressionValue(localDateTime, "parse(...)");
        return localDateTime;
    }

    public final LocalDate parseOffsetDate(String dateString) {
        Intrinsics.checkNotNullParameter(dateString, "dateString");
        // Reads an ISO date with an offset, e.g. "2024-03-05+01:00"; the offset is dropped.
        LocalDate localDate = LocalDate.parse(dateString, DateTimeFormatter.ISO_OFFSET_DATE);
        Intrinsics.checkNotNullExpressionValue(localDate, "parse(...)");
        return localDate;
    }

    public final ZonedDateTime parseInstant(String dateString, ZoneId zoneId) {
        Intrinsics.checkNotNullParameter(dateString, "dateString");
        Intrinsics.checkNotNullParameter(zoneId, "zoneId");
        // Instant.parse reads an ISO instant such as "2024-03-05T07:15:00Z". atZone keeps that
        // instant, so this text gives 08:15 in Oslo in winter.
        ZonedDateTime atZone = Instant.parse(dateString).atZone(zoneId);
        Intrinsics.checkNotNullExpressionValue(atZone, "atZone(...)");
        return atZone;
    }


    public final String formatDateTime(ZonedDateTime dateTime) {
        Intrinsics.checkNotNullParameter(dateTime, "<this>");
        // Formats in the value's own zone, e.g. "5. Mar 2024, 08:15".
        String format = dateTime.format(DateTimeFormatter.ofPattern("d. MMM yyyy, hh:mm"));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    public final String formatDayOfMonth(LocalDate date) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        // The day is not padded, e.g. "5".
        String format = date.format(DateTimeFormatter.ofPattern("d"));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    public final String formatDotDate(LocalDate date) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        // Same pattern and output as formatLocalDate.
        String format = date.format(DateTimeFormatter.ofPattern("dd.MM.yyyy"));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }


    /**
     * Private so that INSTANCE is the only instance.
     */
    private DateUtils() {
    }

    private static final Locale NORWAY_LOCALE = new Locale(StringLookup.get(14389), "no");

    private static final Locale ENGLISH_UK_LOCALE = new Locale("en", "gb");

    /** Today in the device's time zone. */
    public static LocalDate getCurrentDate() {
        // Uses the system default zone, like todayDate().
        return LocalDate.now();
    }

    /**
     * The first date a new payment can be made on, the payment flow's default date: today, where
     * DateValidation's allowed window starts.
     */
    public static LocalDate nextPaymentDate() {
        // Returns a fresh LocalDate.now() in the system zone on every call, so a value held across
        // midnight no longer matches.
        return LocalDate.now();
    }

    /**
     * Whether no payment is booked on the date in Norway (NewDomesticPaymentViewModel's failed-payment
     * dialog): a weekend, a public holiday (New Year, Maundy Thursday, Good Friday, Easter Monday,
     * 1 and 17 May, Ascension, Whit Monday, 25 and 26 December) or a bank closing day (24 and 31
     * December). Easter Sunday by the Gregorian computus.
     */
    public final boolean isHoliday(LocalDate date) {
        java.time.DayOfWeek day = date.getDayOfWeek();
        // Weekends return at once, so Easter Sunday and Whit Sunday need no offset check below.
        if (day == java.time.DayOfWeek.SATURDAY || day == java.time.DayOfWeek.SUNDAY) {
            return true;
        }
        int month = date.getMonthValue();
        int dayOfMonth = date.getDayOfMonth();
        // Fixed dates matched by month and day: 1 January, 1 and 17 May, and 24, 25, 26 and 31
        // December.
        if ((month == 1 && dayOfMonth == 1) || (month == 5 && (dayOfMonth == 1 || dayOfMonth == 17))
                || (month == 12 && (dayOfMonth == 24 || dayOfMonth == 25 || dayOfMonth == 26 || dayOfMonth == 31))) {
            return true;
        }
        int y = date.getYear();
        // Integer arithmetic that finds Easter Sunday for the Gregorian year y. For 2024: a=10,
        // b=20, c=24, d=5, e=0, f=1, g=6.
        int a = y % 19, b = y / 100, c = y % 100, d = b / 4, e = b % 4, f = (b + 8) / 25, g = (b - f + 1) / 3;
        // For 2024 this gives h=4, i=6, k=0 and l=5.
        int h = (19 * a + b - d - g + 15) % 30, i = c / 4, k = c % 4, l = (32 + 2 * e + 2 * i - h - k) % 7;
        // For 2024, m = 164 / 451 = 0.
        int m = (a + 11 * h + 22 * l) / 451;
        // h + l - 7m + 114 gives the month (divided by 31) and the day (remainder plus 1). For
        // 2024 the sum is 123, so the month is 3 and the day is 31: Easter fell on 31 March 2024.
        LocalDate easter = LocalDate.of(y, (h + l - 7 * m + 114) / 31, ((h + l - 7 * m + 114) % 31) + 1);
        // Signed day count from Easter Sunday to date, negative before Easter.
        long fromEaster = ChronoUnit.DAYS.between(easter, date);
        // The offsets are -3 Maundy Thursday, -2 Good Friday, +1 Easter Monday, +39 Ascension Day
        // and +50 Whit Monday. In 2024, Good Friday (29 March) is -2.
        return fromEaster == -3 || fromEaster == -2 || fromEaster == 1 || fromEaster == 39 || fromEaster == 50;
    }
}
