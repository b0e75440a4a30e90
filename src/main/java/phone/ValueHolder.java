package phone;

/**
 * Wraps one value without checking it. null is allowed and returned as is.
 */
public final class ValueHolder {
    private final Object value;

    public ValueHolder(final Object value) {
        this.value = value;
    }

    public final Object getValue() {
        return value;
    }
}
