/*
 * Prints a parsed JSON array as its name and an opening text, then each element's own string,
 * comma-separated, then a closing bracket.
 */
package app.json;

import strings.StringLookup;

public class JsonArray extends JsonElement {
    public JsonArray(char[] content) {
        super(content);
    }

    public static JsonValue parseArray(char[] rawData) {
        return new JsonArray(rawData);
    }

    @Override
    protected String toJsonString() {
        StringBuilder stringBuilder = new StringBuilder(getName() + StringLookup.get(11340));
        // The flag puts ", " before every element but the first, so elements a and b give a, b].
        boolean start = true;
        for (int i = 0; i < elements.size(); i++) {
            if (!start) {
                stringBuilder.append(", ");
            } else {
                start = false;
            }
            JsonValue element = (JsonValue) elements.get(i);
            stringBuilder.append(element.toJsonString());
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
