/*
 * Re-exports nine string ids from R.string under identical names for the consent and payment
 * status texts, with no logic.
 */
package resources;

import no.mivarex.minbank.R;

/**
 * The strings that callers name, each the app's resource of the same name.
 */
public final class PaymentStrings {
    /**
     * The consent ids use camelCase and the payment ids use snake_case. Each keeps its resource's
     * spelling, so a field and its R.string entry share a name.
     */
    public static final int consentDescriptionDeleteRecurring = R.string.consentDescriptionDeleteRecurring;
    public static final int consentDescriptionPayment = R.string.consentDescriptionPayment;
    public static final int consentTitleDefault = R.string.consentTitleDefault;
    public static final int consentTitleDeleteRecurring = R.string.consentTitleDeleteRecurring;
    public static final int consentTitlePayment = R.string.consentTitlePayment;
    public static final int payment_completed_message = R.string.payment_completed_message;
    public static final int payment_date_label = R.string.payment_date_label;
    public static final int payment_pending_message = R.string.payment_pending_message;
    public static final int payment_status_error_message = R.string.payment_status_error_message;

    private PaymentStrings() {
    }
}
