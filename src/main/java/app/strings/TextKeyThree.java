package app.strings;

import lookup.StringLookup;

public abstract class TextKeyThree {
    /**
     * Returns the key string that DecodedTextKeyThree passes to ArgumentsLookup.resolve.
     */
    public static String getTextKey() {
        return StringLookup.get(494);
    }
}
