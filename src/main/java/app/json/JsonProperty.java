package app.json;

/**
 * A property of a {@link JsonObject}: its key is the source text, its value the one element it holds.
 */
public class JsonProperty extends JsonElement {
    public JsonProperty(char[] content) {
        super(content);
    }

    @Override
    protected String toJsonString() {
        String value = elements.isEmpty() ? "null" : ((JsonValue) elements.get(0)).toJsonString();
        return getName() + "\"" + getText() + "\": " + value;
    }
}
