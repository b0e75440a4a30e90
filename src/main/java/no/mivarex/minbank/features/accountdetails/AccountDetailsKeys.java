/*
 * Supplies the account-details key string, read from StringLookup at a fixed index.
 */
package no.mivarex.minbank.features.accountdetails;

import strings.StringLookup;

public abstract class AccountDetailsKeys
{
    public static String getKey() {
        return StringLookup.lookup(11988);
    }
}
