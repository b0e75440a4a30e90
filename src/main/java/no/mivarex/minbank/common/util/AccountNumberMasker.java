/*
 * Inserts separators into digit-only account numbers for display. formatAccountNumber and
 * formatPartialAccount each decide whether the input counts as digits and, if it does, pass it to
 * maskAccountNumber; any other input is returned exactly as given. The separator text comes from
 * StringLookup.
 */
package no.mivarex.minbank.common.util;

import app.util.StringUtils;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class AccountNumberMasker {
    public static final AccountNumberMasker INSTANCE = new AccountNumberMasker();

    private AccountNumberMasker() {
    }

    // Groups the digits as 4-2-rest (rest capped at 11 digits total), or 4-rest for shorter input
    private final String maskAccountNumber(String accountNumber) {
        // Grouping works on the text returned by StringUtils.removeSeparators, not on the caller's
        // raw input.
        String cleaned = StringUtils.removeSeparators(accountNumber);
        String separator = StringLookup.decode(14449);
        // For 11 digits, 12345678903 gives 1234, 56 and 78903 joined by the separator; from 12
        // digits on, characters past index 10 are dropped, so 13 digits keep only 11.
        if (cleaned.length() >= 7) {
            int end = Math.min(cleaned.length(), 11);
            String firstPart = cleaned.substring(0, 4);
            Intrinsics.checkNotNullExpressionValue(firstPart, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            String middlePart = cleaned.substring(4, 6);
            Intrinsics.checkNotNullExpressionValue(middlePart, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            String lastPart = cleaned.substring(6, end);
            Intrinsics.checkNotNullExpressionValue(lastPart, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            return firstPart + separator + middlePart + separator + lastPart;
        }
        // Five or six digits split as 4-rest, so 123456 becomes 1234, separator, 56; four or
        // fewer, including empty, come back with no separator.
        if (cleaned.length() <= 4) {
            return cleaned;
        }
        String firstPart = cleaned.substring(0, 4);
        Intrinsics.checkNotNullExpressionValue(firstPart, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        String restPart = cleaned.substring(4, cleaned.length());
        Intrinsics.checkNotNullExpressionValue(restPart, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        return firstPart + separator + restPart;
    }

    public final String formatAccountNumber(String accountNumber) {
        Intrinsics.checkNotNullParameter(accountNumber, "accountNumber");
        // The digit test runs on the raw input, while the grouping uses the cleaned text.
        return !StringUtils.isAllDigits(accountNumber) ? accountNumber : maskAccountNumber(accountNumber);
    }

    public final String formatPartialAccount(String partialAccountNumber) {
        boolean allDigits;
        Intrinsics.checkNotNullParameter(partialAccountNumber, "partialAccountNumber");
        CharSequence withoutDots = StringUtils.removeDots(partialAccountNumber);
        int i = 0;
        // allDigits ends true only when every character left after removeDots is a digit; empty
        // text counts as all digits, and Character.isDigit also accepts non-ASCII Unicode digits.
        while (true) {
            if (i >= withoutDots.length()) {
                allDigits = true;
                break;
            }
            if (!Character.isDigit(withoutDots.charAt(i))) {
                allDigits = false;
                break;
            }
            i++;
        }
        if (!allDigits) {
            return partialAccountNumber;
        }
        // The original input, not withoutDots, is passed on, so cleaning is left to
        // maskAccountNumber.
        return maskAccountNumber(partialAccountNumber);
    }
}
