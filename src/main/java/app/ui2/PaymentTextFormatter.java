/*
 * Formats payment texts: a reference that joins the beneficiary and the account, a KID written in
 * pairs, and a recipient description. The two recipientDescription overloads follow the same
 * steps. One uses an Android Context with AccountNumberFormatter. The other uses a
 * ResourceProvider with AccountFormatter, which masks only valid formatted numbers.
 */
package app.ui2;

import android.content.Context;

import androidx.annotation.NonNull;

import kotlin.collections.CollectionsKt;

import kotlin.text.StringsKt;

import app.constants2.SlotConstants;
import app.resources.ResourceProvider;

import app.util.StringUtils;

import no.mivarex.minbank.common.util.AccountNumberFormatter;

public abstract class PaymentTextFormatter {

    public static final String paymentReference(
            @NonNull ResourceProvider resourceProvider,
            @NonNull String beneficiaryName,
            @NonNull String creditAccountNumber) {
        // Masking applies only when AccountFormatter recognises the number; other input is
        // inserted into the reference unchanged.
        String formattedAccount = AccountFormatter.INSTANCE.formatAccountNumber(resourceProvider, creditAccountNumber);
        return resourceProvider.getFormattedString(SlotConstants.paymentReferenceFormat, beneficiaryName, formattedAccount);
    }

    // Drops spaces and dots, then groups the rest in pairs separated by spaces.
    public static final String formatKid(String kid) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < kid.length(); i++) {
            char it = kid.charAt(i);
            if (!(it == ' ' || it == '.')) {
                sb.append(it);
            }
        }
        String filtered = sb.toString();
        // For example, "123.456 78" is filtered to "12345678" and returned as "12 34 56 78". An
        // odd length leaves one character at the end: "12345" becomes "12 34 5". An empty input
        // gives "".
        return CollectionsKt.joinToString(StringsKt.chunked(filtered, 2), " ", "", "", -1, "...", null);
    }

    public static final String recipientDescription(
            @NonNull Context context,
            @NonNull String recipientName,
            @NonNull String accountNumber) {
        String formattedAccountNumber = AccountNumberFormatter.INSTANCE
                .formatAccountNumber(context, accountNumber);
        // A name made only of digits is replaced by an empty string, so only the formatted account
        // number shows in its place.
        if (StringUtils.isAllDigits(recipientName)) {
            recipientName = "";
        }
        return context.getString(SlotConstants.recipientDescriptionFormat, recipientName, formattedAccountNumber);
    }

    public static final String recipientDescription(
            @NonNull ResourceProvider context,
            @NonNull String recipientName,
            @NonNull String accountNumber) {
        String formattedAccountNumber = AccountFormatter.INSTANCE.formatAccountNumber(context, accountNumber);
        if (StringUtils.isAllDigits(recipientName)) {
            recipientName = "";
        }
        return context.getFormattedString(SlotConstants.recipientDescriptionFormat, recipientName, formattedAccountNumber);
    }
}
