package app.strings2;

import preconditions.ArgumentsLookup;

import android.content.Context;

import factories.ArgumentsProvider;

public abstract class ContextStringHelper implements ArgumentsProvider {
    /**
     * Delegates to ContextStrings.resourceString, so a null context fails there, before
     * ArgumentsLookup.checkNotNull runs.
     */
    public static String resolveString(ContextStrings contextStrings, Context context) {
        return (String) ArgumentsLookup.checkNotNull(contextStrings.resourceString(context));
    }
}
