/*
 * Text helpers for user-entered strings: regex cleanup, digit and account-format checks, word
 * capitalising, picking an initial, and shortening text with an ellipsis. The patterns are
 * compiled once into static fields and shared by all calls.
 */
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
    /**
     * matches needs the whole string to be digits, so an empty string or "12 3" gives false.
     */
    private static final Regex digitsPattern = new Regex("[0-9]+");

    /**
     * Anything outside this set is removed: ASCII letters and digits, underscore, the listed
     * Nordic and German letters, whitespace and the punctuation shown; for example, "50% off!"
     * becomes "50 off!".
     */
    private static final Regex invalidCharsPattern = new Regex("[^A-Za-z0-9_æøåäöüÅÆØÄÖÜ?\\s\"!:;,.+()/-]");
    private static final Regex whitespacePattern = new Regex("\\s");

    /**
     * Lowercases the text and joins its space-separated words again with single spaces,
     * passing each word through {@link WordTrimmer}.
     */
    public static final String normalizeWords(String text) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        // toLowerCase without a locale uses the default locale. The split is on single spaces and
        // keeps empty words, so "big  DOG" becomes "Big  Dog" with the double space intact.
        String lowerCase = text.toLowerCase();
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase()");
        return CollectionsKt.joinToString((Iterable) StringsKt.split(lowerCase, new String[]{" "}, false, 0), " ", "", "", -1, "...", WordTrimmer.INSTANCE);
    }

    /**
     * Get first initial of text, or return '#' if there is no valid one.
     */
    public static final char firstLetterInitial(String text) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        // The text is trimmed first, so leading spaces are skipped; an empty or blank string
        // leaves first null and ends in '#'.
        Character first = StringsKt.firstOrNull(StringsKt.trim((CharSequence) text).toString());
        Character c = null;
        Character chr = first != null ? Character.valueOf(Character.toLowerCase(first.charValue())) : null;
        // The range compares code points from 'a' to 'ø' (U+00F8), so 'å', 'æ' and 'ø' pass, as do
        // the other characters in between; digits give '#'. Example: "  ola" gives 'O' and "3d"
        // gives '#'.
        if (chr != null && new CharRange('a', '\u00f8').contains(chr.charValue())) {
            c = chr;
        }
        if (c != null) {
            return Character.toUpperCase(c.charValue());
        }
        return '#';
    }

    public static final boolean isValidCode(String text) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        return AccountValidator.INSTANCE.isValidFormattedAccount(text);
    }

    public static final boolean isAllDigits(String text) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        return digitsPattern.matches(text);
    }

    public static final String removeDots(String text) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        return StringsKt.replace(text, ".", "", false);
    }

    public static final String removeSeparators(String text) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        return cleanupPattern.replace(text, "");
    }

    public static final String removeWhitespace(String text) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        return whitespacePattern.replace(text, "");
    }

    public static final String removeInvalidChars(String text) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        return invalidCharsPattern.replace(text, "");
    }

    /**
     * Cuts text longer than maxLength to maxLength characters, drops trailing whitespace and
     * appends an ellipsis.
     */
    public static final String truncateWithEllipsis(String text, int maxLength) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        // Text no longer than maxLength comes back unchanged, with no ellipsis; a negative
        // maxLength fails this test and makes substring throw.
        if (text.length() <= maxLength) {
            return text;
        }
        String substring = text.substring(0, maxLength);
        Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
        String str = substring;
        int it = StringsKt.getLastIndex(str);
        // Walks back from the last kept character to drop trailing whitespace. If every kept
        // character is whitespace, the loop reaches -1 and only the ellipsis is returned. Example:
        // "Hello world" with maxLength 6 keeps "Hello ", trims it to "Hello" and returns "Hello…".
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
        // 8230 is the single ellipsis character U+2026, so the result can be one character longer
        // than maxLength.
        return substring + (char) 8230;
    }
}
