package resources;

import arguments.ArgumentsLookup;

import android.content.Context;

import providers.ArgumentsProvider;

public abstract class StringHelper implements ArgumentsProvider {
    /**
     * Passes the resolved title through ArgumentsLookup; the cast throws ClassCastException if the
     * result is not a String.
     */
    public static String resolve(ContextStrings c, Context context) {
        return (String) ArgumentsLookup.lookup(c.resolve(context));
    }
}
