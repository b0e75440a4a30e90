/*
 * A JSON number whose text is parsed lazily and cached in one float field.
 */
package app.json;

import strings.StringLookup;

public class JsonNumber extends JsonValue {
    /**
     * NaN marks the value as not yet parsed. getFloat and getInt share this cache, so whichever
     * runs first decides how the text is parsed.
     */
    float value = Float.NaN;

    public JsonNumber(char[] content) {
        super(content);
    }

    public static JsonValue parseNumber(char[] content) {
        return new JsonNumber(content);
    }

    @Override
    protected String toJsonString() {
        float asFloat = getFloat();
        int asInt = (int) asFloat;
        String prefix = StringLookup.get(11211);
        // Whole values print without a fraction: 3.0 gives 3, and 2.5 gives 2.5.
        if (asInt == asFloat) {
            return prefix + asInt;
        }
        return prefix + asFloat;
    }

    @Override
    public float getFloat() {
        if (Float.isNaN(value)) {
            value = Float.parseFloat(getText());
        }
        return value;
    }

    @Override
    public int getInt() {
        if (Float.isNaN(value)) {
            value = Integer.parseInt(getText());
        }
        return (int) value;
    }
}
