/*
 * Returns the StringLookup entry stored under one fixed numeric key.
 */
package no.mivarex.minbank.features.loansandcredit;

import strings.StringLookup;

public abstract class LoanDetailsStringKeys {
    public static String getKey() {
        return StringLookup.lookup(14329);
    }
}
