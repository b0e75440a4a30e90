package no.mivarex.minbank.features.accountlist;

import arguments.ArgumentsLookup;

import providers.ArgumentsProvider;

public abstract class AccountListKeyResolver implements ArgumentsProvider
{
    public static String resolveKey() {
        // Throws ClassCastException if the stored value is not a String.
        return (String) ArgumentsLookup.get(AccountListKeys.getKey());
    }
}
