package app.json;

import java.util.ArrayList;

/**
 * A JSON value that holds other values in order: an array, an object or a property.
 */
public class JsonElement extends JsonValue {
    protected final ArrayList elements = new ArrayList();

    public JsonElement(char[] content) {
        super(content);
    }

    public void add(JsonValue value) {
        elements.add(value);
    }

    public int size() {
        return elements.size();
    }
}
