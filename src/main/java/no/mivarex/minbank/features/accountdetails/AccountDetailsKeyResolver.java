package no.mivarex.minbank.features.accountdetails;

import arguments.ArgumentsLookup;

import providers.ArgumentsProvider;

public abstract class AccountDetailsKeyResolver implements ArgumentsProvider
{
    public static String resolveKey() {
        // Throws ClassCastException if the stored value is not a String.
        return (String) ArgumentsLookup.get(AccountDetailsKeys.getKey());
    }
}
