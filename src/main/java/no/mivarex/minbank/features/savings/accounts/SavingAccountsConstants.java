/*
 * Returns a key string fetched from the shared string table by a fixed index.
 */
package no.mivarex.minbank.features.savings.accounts;

import strings.StringLookup;

public abstract class SavingAccountsConstants {
    public static String getKey() {
        return StringLookup.get(7950);
    }
}
