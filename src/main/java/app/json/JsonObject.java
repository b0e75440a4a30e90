/*
 * A parsed JSON object that prints its members comma-separated inside braces after its name, and
 * that can be walked member by member as JsonProperty values.
 */
package app.json;

import java.util.ArrayList;
import java.util.Iterator;

import strings.StringLookup;

public class JsonObject extends JsonElement implements Iterable {
    public JsonObject(char[] content) {
        super(content);
    }

    public static JsonObject parseObject(char[] content) {
        return new JsonObject(content);
    }

    @Override
    public String toJsonString() {
        StringBuilder stringBuilder = new StringBuilder(getName() + StringLookup.get(11198));
        boolean first = true;
        for (JsonValue value : (ArrayList<JsonValue>) elements) {
            if (!first) {
                stringBuilder.append(", ");
            } else {
                first = false;
            }
            stringBuilder.append(value.toJsonString());
        }
        // An empty object prints only its name, the opening text and " }".
        stringBuilder.append(" }");
        return stringBuilder.toString();
    }

    @Override
    public Iterator iterator() {
        return new JsonObjectIterator(this);
    }

    /**
     * Walks elements by position from 0 up to size(). next neither checks hasNext first nor skips
     * elements that are not properties; it casts every element to JsonProperty and then advances
     * the index.
     */
    private class JsonObjectIterator implements Iterator {
        JsonObject jsonObject;
        int index = 0;

        public JsonObjectIterator(JsonObject jsonObject) {
            this.jsonObject = jsonObject;
        }

        @Override
        public boolean hasNext() {
            return index < jsonObject.size();
        }

        @Override
        public Object next() {
            JsonProperty property = (JsonProperty) jsonObject.elements.get(index);
            index++;
            return property;
        }
    }
}
