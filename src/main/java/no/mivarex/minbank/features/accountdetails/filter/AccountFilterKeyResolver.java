package no.mivarex.minbank.features.accountdetails.filter;

import arguments.ArgumentsLookup;

import providers.ArgumentsProvider;

public abstract class AccountFilterKeyResolver implements ArgumentsProvider
{
    public static String resolveKey() {
        // Throws ClassCastException if the stored value is not a String.
        return (String) ArgumentsLookup.get(AccountFilterKeys.getKey());
    }
}
