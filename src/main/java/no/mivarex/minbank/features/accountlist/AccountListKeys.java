/*
 * Supplies the account-list key string, read from StringLookup at a fixed index.
 */
package no.mivarex.minbank.features.accountlist;

import strings.StringLookup;

public abstract class AccountListKeys
{
    public static String getKey() {
        return StringLookup.lookup(11774);
    }
}
