/*
 * getKey returns the string StringLookup yields for one fixed index.
 */
package no.mivarex.minbank.features.payments.international.paymentpurpose;

import strings.StringLookup;

public abstract class PaymentPurposeStrings {
    public static String getKey() {return StringLookup.get(3393);}
}
