/*
 * Turns account numbers into display strings through Android string resources. describeAccount and
 * formatAccountNumber each first test the input with AccountValidator.isValidFormattedAccount. On
 * success splitAccountNumber cuts the digits into two-character pieces that become the format
 * arguments of a resource string; otherwise describeAccount formats the whole input and
 * formatAccountNumber returns it untouched.
 */
package no.mivarex.minbank.common.util;

import android.content.Context;

import java.util.Arrays;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class AccountNumberFormatter {
    public static final AccountNumberFormatter INSTANCE = new AccountNumberFormatter();

    private AccountNumberFormatter() {
    }

    public final String describeAccount(Context context, String accountDescription) {
        String formatted;
        Intrinsics.checkNotNullParameter(context, StringLookup.decode(14432));
        Intrinsics.checkNotNullParameter(accountDescription, "accountDescription");
        // Valid means 11 characters remain after removing spaces and dots, and they pass the
        // modulus 11 check.
        if (AccountValidator.INSTANCE.isValidFormattedAccount(accountDescription)) {
            int formatRes = StringResIds.maskedAccountFormat;
            String[] parts = splitAccountNumber(accountDescription);
            // The pieces are passed as varargs, so the first pair fills the first format
            // placeholder, the second pair the second, and so on.
            formatted = context.getString(formatRes, (Object[]) Arrays.copyOf(parts, parts.length));
        } else {
            formatted = context.getString(StringResIds.accountFormat, accountDescription);
        }
        // Throws if getString returned null, so callers always get a non-null string.
        Intrinsics.checkNotNull(formatted);
        return formatted;
    }

    public final String formatAccountNumber(Context context, String accountNumber) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(accountNumber, "accountNumber");
        // Input that fails validation comes back unchanged, including any spaces or dots.
        if (!AccountValidator.INSTANCE.isValidFormattedAccount(accountNumber)) {
            return accountNumber;
        }
        int formatRes = StringResIds.maskedNumberFormat;
        String[] parts = splitAccountNumber(accountNumber);
        String formatted = context.getString(formatRes, (Object[]) Arrays.copyOf(parts, parts.length));
        Intrinsics.checkNotNull(formatted);
        return formatted;
    }

    // Drops spaces and dots, then splits the rest into pairs of characters
    public final String[] splitAccountNumber(String accountNumber) {
        Intrinsics.checkNotNullParameter(accountNumber, "accountNumber");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < accountNumber.length(); i++) {
            char ch = accountNumber.charAt(i);
            if (!(ch == ' ' || ch == '.')) {
                sb.append(ch);
            }
        }
        String string = sb.toString();
        Intrinsics.checkNotNullExpressionValue(string, "filterNotTo(StringBuilder(), predicate).toString()");
        return StringsKt.chunked(string, 2).toArray(new String[0]);
    }
}
