package app.strings;

import arguments.ArgumentsLookup;
import providers.ArgumentsProvider;

public abstract class DecodedTextKeyOne implements ArgumentsProvider {
    public static String getDecodedTextKey() {
        // The cast throws ClassCastException if the resolved value is not a String.
        return (String) ArgumentsLookup.resolve(TextKeyOne.getTextKey());
    }
}
