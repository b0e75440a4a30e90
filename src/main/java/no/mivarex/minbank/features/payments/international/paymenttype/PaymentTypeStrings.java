/*
 * getKey returns the string StringLookup yields for one fixed index.
 */
package no.mivarex.minbank.features.payments.international.paymenttype;

import strings.StringLookup;

public abstract class PaymentTypeStrings {
    public static String getKey() {return StringLookup.get(7434);}
}
