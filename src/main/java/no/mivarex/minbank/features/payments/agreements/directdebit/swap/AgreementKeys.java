/*
 * Returns one fixed string from StringLookup, which AgreementKeyResolver supplies as a key.
 */
package no.mivarex.minbank.features.payments.agreements.directdebit.swap;

import strings.StringLookup;

public abstract class AgreementKeys {
    public static String key() { return StringLookup.get(8079); }
}
