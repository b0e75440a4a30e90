package app.util;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import no.mivarex.minbank.common.util.AccountValidator;

import kotlin.ranges.CharRange;

import strings.StringLookup;

import kotlin.text.CharsKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public abstract class StringUtils {
    private static final Regex cleanupPattern = new Regex(StringLookup.lookup(6772));
    private static final Regex digitsPattern = new Regex("[0-9]+");

    /**
     * Everything outside this set is removed: ASCII letters and digits, underscore, the listed
     * Nordic and German letters, whitespace, and ? " ! : ; , . + ( ) / -. The '-' comes last so it
     * is literal and not a range.
     */
    private static final Regex invalidCharsPattern = new Regex("[^A-Za-z0-9_æøåäöüÅÆØÄÖÜ?\\s\"!:;,.+()/-]");
    private static final Regex whitespacePattern = new Regex("\\s");

    /**
     * Lowercases the text and joins its space-separated words again with single spaces,
     * passing each word through {@link WordTrimmer}.
     */
    public static final String normalizeWords(String $this$normalizeWords) {
        Intrinsics.checkNotNullParameter($this$normalizeWords, "<this>");
        // toLowerCase() without a locale uses the device's default locale.
        String lowerCase = $this$normalizeWords.toLowerCase();
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase()");
        // Splitting on single spaces turns runs of spaces into empty words, and these also pass
        // through the trimmer.
        return CollectionsKt.joinToString((Iterable) StringsKt.split(lowerCase, new String[]{" "}, false, 0), " ", "", "", -1, "...", WordTrimmer.INSTANCE);
    }

    /**
     * Get first initial of text, or return '#' if there is no valid one.
     */
    public static final char firstLetterInitial(String $this$firstLetterInitial) {
        Intrinsics.checkNotNullParameter($this$firstLetterInitial, "<this>");
        // Leading whitespace is trimmed, so " anna" gives 'A'; an empty or all-blank string gives
        // '#'.
        Character m1 = StringsKt.firstOrNull(StringsKt.trim((CharSequence) $this$firstLetterInitial).toString());
        Character c = null;
        Character chr = m1 != null ? Character.valueOf(Character.toLowerCase(m1.charValue())) : null;
        // The range compares code points after lowercasing. It admits a–z, 'æ' and 'å', and also
        // the symbols lying between 'z' and 'ø'. Digits and 'ü' fall outside it and give '#'.
        if (chr != null && new CharRange('a', '\u00f8').contains(chr.charValue())) {
            c = chr;
        }
        if (c != null) {
            return Character.toUpperCase(c.charValue());
        }
        return '#';
    }

    public static final boolean isValidCode(String $this$isValidCode) {
        Intrinsics.checkNotNullParameter($this$isValidCode, "<this>");
        return AccountValidator.INSTANCE.isValidFormattedAccount($this$isValidCode);
    }

    public static final boolean isAllDigits(String $this$isAllDigits) {
        Intrinsics.checkNotNullParameter($this$isAllDigits, "<this>");
        // '+' needs at least one digit, so an empty string is never all digits.
        return digitsPattern.matches($this$isAllDigits);
    }

    public static final String removeDots(String $this$removeDots) {
        Intrinsics.checkNotNullParameter($this$removeDots, "<this>");
        return StringsKt.replace($this$removeDots, ".", "", false);
    }

    public static final String removeSeparators(String $this$removeCleanupMatches) {
        Intrinsics.checkNotNullParameter($this$removeCleanupMatches, "<this>");
        return cleanupPattern.replace($this$removeCleanupMatches, "");
    }

    public static final String removeWhitespace(String $this$removeWhitespace) {
        Intrinsics.checkNotNullParameter($this$removeWhitespace, "<this>");
        return whitespacePattern.replace($this$removeWhitespace, "");
    }

    public static final String removeInvalidChars(String $this$removeInvalidChars) {
        Intrinsics.checkNotNullParameter($this$removeInvalidChars, "<this>");
        return invalidCharsPattern.replace($this$removeInvalidChars, "");
    }

    /**
     * Cuts text longer than maxLength to maxLength characters, drops trailing whitespace and
     * appends an ellipsis.
     */
    public static final String truncateWithEllipsis(String $this$truncateWithEllipsis, int maxLength) {
        Intrinsics.checkNotNullParameter($this$truncateWithEllipsis, "<this>");
        // Text no longer than maxLength is returned unchanged, without an ellipsis. A negative
        // maxLength makes substring throw.
        if ($this$truncateWithEllipsis.length() <= maxLength) {
            return $this$truncateWithEllipsis;
        }
        String substring = $this$truncateWithEllipsis.substring(0, maxLength);
        Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
        String str = substring;
        // Trailing whitespace is dropped so the ellipsis follows a visible character: "abc  def"
        // with maxLength 5 gives "abc…". If the cut part is all whitespace, only the ellipsis
        // remains.
        int it = StringsKt.getLastIndex(str);
        while (true) {
            if (-1 >= it) {
                substring = "";
                break;
            }
            char c = str.charAt(it);
            if (!CharsKt.isWhitespace(c)) {
                substring = substring.substring(0, it + 1);
                Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
                break;
            }
            it--;
        }
        // 8230 is U+2026, the single-character ellipsis, so the result can be maxLength + 1
        // characters long.
        return substring + (char) 8230;
    }
}
