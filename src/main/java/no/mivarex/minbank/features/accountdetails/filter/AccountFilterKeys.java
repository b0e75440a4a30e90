/*
 * Supplies the account-filter key string, read from StringLookup at a fixed index.
 */
package no.mivarex.minbank.features.accountdetails.filter;

import strings.StringLookup;

public abstract class AccountFilterKeys
{
    public static String getKey() {
        return StringLookup.lookup(2180);
    }
}
