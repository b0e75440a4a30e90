/*
 * Generic immutable wrapper for one value. The value may be null, because the constructor does no
 * check.
 */
package phone;

public final class ValueHolder<T> {
    private final T value;

    public ValueHolder(final T value) {
        this.value = value;
    }

    public final T getValue() {
        return value;
    }
}
