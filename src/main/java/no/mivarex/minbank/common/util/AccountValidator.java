/*
 * Validates account numbers, Luhn-checked numbers and 11-digit national ids through their control
 * digits, and decides from two version names whether an update is required.
 * isValidFormattedAccount strips spaces and dots, requires 11 characters and hands off to
 * isValidAccountNumber, which recomputes the last character from the others with
 * computeModulus11Digit and checkDigit. isValidNationalId checks its two control digits with
 * modulus11Check. isUpdateRequired parses both names with parseAppVersion and compares the
 * AppVersion results.
 */
package no.mivarex.minbank.common.util;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.util.StringUtils;

import kotlin.collections.CollectionsKt;

import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class AccountValidator {
    public static final AccountValidator INSTANCE = new AccountValidator();

    private AccountValidator() {
    }

    /**
     * Maps a remainder from 0 to 10 to a control value: 0 stays 0, and any other remainder r gives
     * 11 - r, so remainder 1 yields 10, which no single digit can match.
     */
    private final int checkDigit(int modResult) {
        if (modResult == 0) {
            return 0;
        }
        return 11 - modResult;
    }

    // Modulus 11 over all but the last character, with weights cycling 2..7 from the right
    private final int computeModulus11Digit(String text) {
        int sum = 0;
        int weight = 2;
        // Example: for 12345678903 the digits 1234567890, read from the right with weights
        // 2,3,4,5,6,7,2,3,4,5, sum to 195; 195 % 11 = 8, and 11 - 8 = 3 matches the last digit.
        for (int index = (text.length() - 1) - 1; -1 < index; index--) {
            sum += Character.getNumericValue(text.charAt(index)) * weight;
            weight = weight == 7 ? 2 : weight + 1;
        }
        return checkDigit(sum % 11);
    }

    /**
     * Multiplies digits and weights pairwise and stops at the shorter list, so extra digits are
     * ignored; the result is 0 to 10, with 11 folded to 0.
     */
    private static final int modulus11Check(List<Integer> digits, List<Integer> weights) {
        Iterator<Integer> digitIterator = digits.iterator();
        Iterator<Integer> weightIterator = weights.iterator();
        // The size only presizes the list and does not limit how many products are added.
        ArrayList<Integer> products = new ArrayList<>(Math.min(CollectionsKt.collectionSizeOrDefault(digits, 10), CollectionsKt.collectionSizeOrDefault(weights, 10)));
        while (digitIterator.hasNext() && weightIterator.hasNext()) {
            products.add(Integer.valueOf(digitIterator.next().intValue() * weightIterator.next().intValue()));
        }
        int remainder = 11 - (CollectionsKt.sumOfInt(products) % 11);
        return remainder == 11 ? 0 : remainder;
    }

    public final boolean isNormalized(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        // True only when removeInvalidChars returns text equal to the input.
        return Intrinsics.areEqual(StringUtils.removeInvalidChars(message), message);
    }

    public final AppVersion parseAppVersion(String appName) {
        Intrinsics.checkNotNullParameter(appName, "appName");
        // Takes the first x.y.z run anywhere in the name, so "app 2.10.3-beta" gives 2, 10, 3, and
        // no match gives null; a part too large for int makes Integer.parseInt throw
        // NumberFormatException.
        MatchResult match = new Regex("(\\d+)\\.(\\d+)\\.(\\d+)").find(appName, 0);
        if (match == null) {
            return null;
        }
        MatchResult.Destructured destructured = match.getDestructured();
        String major = destructured.getMatch().getGroupValues().get(1);
        String minor = destructured.getMatch().getGroupValues().get(2);
        String patch = destructured.getMatch().getGroupValues().get(3);
        return new AppVersion(Integer.parseInt(major), Integer.parseInt(minor), Integer.parseInt(patch));
    }

    public final boolean isUpdateRequired(String currentAppVersionName, String minimumSupportedAppVersionName) {
        Intrinsics.checkNotNullParameter(currentAppVersionName, "currentAppVersionName");
        Intrinsics.checkNotNullParameter(minimumSupportedAppVersionName, "minimumSupportedAppVersionName");
        AppVersion currentVersion = parseAppVersion(currentAppVersionName);
        AppVersion minimumVersion = parseAppVersion(minimumSupportedAppVersionName);
        // A name that cannot be parsed on either side counts as needing an update; parts compare
        // as numbers, so current 1.9.0 against minimum 1.10.0 returns true.
        return currentVersion == null || minimumVersion == null || currentVersion.compareVersion(minimumVersion) < 0;
    }

    public final boolean isValidAccountNumber(String number) {
        Intrinsics.checkNotNullParameter(number, "number");
        if (StringsKt.isBlank(number)) {
            return false;
        }
        // A trailing '-' is accepted only when the computed control value is 10, which no single
        // digit can express.
        if (StringsKt.last(number) == '-') {
            if (computeModulus11Digit(number) != 10) {
                return false;
            }
        } else {
            // Otherwise the whole text must parse as an integer before its last digit is compared
            // with the computed one.
            if (StringsKt.toBigIntegerOrNull(number) == null) {
                return false;
            }
            int lastDigit = Character.getNumericValue(number.charAt(number.length() - 1));
            if (INSTANCE.computeModulus11Digit(number) != lastDigit) {
                return false;
            }
        }
        return true;
    }

    public final boolean isValidFormattedAccount(String acctNumber) {
        Intrinsics.checkNotNullParameter(acctNumber, "acctNumber");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < acctNumber.length(); i++) {
            char ch = acctNumber.charAt(i);
            if (!(ch == ' ' || ch == '.')) {
                sb.append(ch);
            }
        }
        String string = sb.toString();
        Intrinsics.checkNotNullExpressionValue(string, "filterNotTo(StringBuilder(), predicate).toString()");
        // Exactly 11 characters must remain; for example "1234.56.78903" becomes 12345678903,
        // which passes.
        if (string.length() == 11) {
            return isValidAccountNumber(string);
        }
        return false;
    }

    // Luhn (mod 10) check: every second digit from the right is doubled
    public final boolean isValidLuhn(String message) {
        Intrinsics.checkNotNullParameter(message, StringLookup.decode(14428));
        // The parse check runs on the text returned by removeSeparators, while the digit loop
        // below reads message as given.
        BigInteger parsed = StringsKt.toBigIntegerOrNull(StringUtils.removeSeparators(message));
        boolean valid = false;
        if (parsed == null) {
            return false;
        }
        int lastDigit = Character.getNumericValue(message.charAt(message.length() - 1));
        int sum = 0;
        boolean doubleDigit = true;
        // Walks left from the second-to-last character, doubling that one and every second one
        // after it; doubled values over 9 become digit % 10 + 1, so 8 gives 16 and then 7.
        for (int index = message.length() - 2; -1 < index; index--) {
            int digit = Character.getNumericValue(message.charAt(index));
            if (doubleDigit) {
                digit *= 2;
            }
            if (doubleDigit && digit > 9) {
                digit = (digit % 10) + 1;
            }
            sum += digit;
            doubleDigit = !doubleDigit;
        }
        int remainder = sum % 10;
        // Example: for 79927398713 the loop sums to 67, the remainder is 7, and 10 - 7 = 3 matches
        // the last digit; a remainder of 0 requires a last digit of 0.
        if (remainder == 0 ? lastDigit == 0 : lastDigit == 10 - remainder) {
            valid = true;
        }
        return valid;
    }

    // Two mod-11 control digits at the end, each checked against its own weight list
    public final boolean isValidNationalId(String nin) {
        // Null and any length other than exactly 11 are rejected before any digit is read.
        if (nin == null || nin.length() == 0 || nin.length() != 11) {
            return false;
        }
        // The first list has 9 weights, covers digits 0 to 8 and is checked against digit 9; the
        // second has 10 weights, covers digits 0 to 9 and is checked against digit 10.
        List<Integer> firstWeights = CollectionsKt.listOf(3, 7, 6, 1, 8, 9, 4, 5, 2);
        List<Integer> secondWeights = CollectionsKt.listOf(5, 4, 3, 2, 7, 6, 5, 4, 3, 2);
        ArrayList<Integer> digits = new ArrayList<>(nin.length());
        for (int i = 0; i < nin.length(); i++) {
            digits.add(Integer.valueOf(Character.getNumericValue(nin.charAt(i))));
        }
        // The non-short-circuit & evaluates both checks, and both must hold; a computed 10 never
        // equals a digit and fails.
        return modulus11Check(digits, firstWeights) == digits.get(digits.size() - 2).intValue() & (modulus11Check(digits, secondWeights) == digits.get(digits.size() - 1).intValue());
    }
}
