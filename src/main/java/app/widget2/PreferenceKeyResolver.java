package app.widget2;

import org.jetbrains.annotations.NotNull;

import preconditions.ArgumentsLookup;

import providers.ArgumentsProvider;

public abstract class PreferenceKeyResolver implements ArgumentsProvider {
    @NotNull
    public static String resolveKey() {
        // Static, so callers need no ArgumentsProvider instance to get the key.
        return (String) ArgumentsLookup.checkNotNull(WidgetPreferenceKeys.getPreferenceKey());
    }
}
