/*
 * getKey returns the string StringLookup yields for one fixed index.
 */
package no.mivarex.minbank.features.payments.international.newrecipient;

import strings.StringLookup;

public abstract class NewRecipientStrings {
    public static String getKey() {return StringLookup.get(4010);}
}
