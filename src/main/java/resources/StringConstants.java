/*
 * Re-exports ten string ids from R.string under identical names, so StringConstants.x is the same
 * id as R.string.x.
 */
package resources;

import no.mivarex.minbank.R;

/**
 * The strings that callers name, each the app's resource of the same name.
 */
public final class StringConstants {
    /**
     * retry and tryAgain are separate resources with separate ids. A caller chooses which one to
     * show; nothing here links them.
     */
    public static final int accountLookupError = R.string.accountLookupError;
    public static final int newRecipient = R.string.newRecipient;
    public static final int newRecipientForPayment = R.string.newRecipientForPayment;
    public static final int promoButtonText = R.string.promoButtonText;
    public static final int promoDescription = R.string.promoDescription;
    public static final int promoTitle = R.string.promoTitle;
    public static final int recipientDeleted = R.string.recipientDeleted;
    public static final int retry = R.string.retry;
    public static final int screenTitle = R.string.screenTitle;
    public static final int tryAgain = R.string.tryAgain;

    private StringConstants() {
    }
}
