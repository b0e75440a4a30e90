package app.account.args;

import lookup.ArgumentsLookup;

import provider.ArgumentsProvider;

public abstract class SecureKeyProvider implements ArgumentsProvider {
    /**
     * Throws ClassCastException if the stored value is not a String.
     */
    public static String getStoredValue() {
        return (String)ArgumentsLookup.get(StringConstants.lookupKey());
    }
}
