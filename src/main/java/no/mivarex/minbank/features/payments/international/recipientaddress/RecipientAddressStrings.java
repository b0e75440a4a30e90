/*
 * getKey returns the string StringLookup yields for one fixed index.
 */
package no.mivarex.minbank.features.payments.international.recipientaddress;

import strings.StringLookup;

public abstract class RecipientAddressStrings {
    public static String getKey() {return StringLookup.get(10025);}
}
