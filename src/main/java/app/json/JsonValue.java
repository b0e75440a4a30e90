package app.json;

/**
 * A parsed JSON value over the characters of its source text.
 */
public class JsonValue {
    protected final char[] content;

    public JsonValue(char[] content) {
        this.content = content;
    }

    /** The source text of this value. */
    public String getText() {
        return new String(content);
    }

    /** The label put before this value when it is written out; plain values have none. */
    public String getName() {
        return "";
    }

    protected String toJsonString() {
        return getName() + getText();
    }

    /** Only numbers have a numeric value; any other value gives NaN. */
    public float getFloat() {
        return Float.NaN;
    }

    public int getInt() {
        return 0;
    }
}
