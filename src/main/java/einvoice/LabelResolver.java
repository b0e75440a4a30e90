package einvoice;

import arguments.ArgumentsLookup;

import providers.ArgumentsProvider;

public abstract class LabelResolver implements ArgumentsProvider {
    /**
     * Looks up the LabelKeys key; the cast throws unless a String comes back.
     */
    public static String resolveLabel() {
        return (String) ArgumentsLookup.lookup(LabelKeys.getLabelKey());
    }
}
