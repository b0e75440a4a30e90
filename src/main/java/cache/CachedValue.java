/*
 * Wraps one object, fixed at construction, as a CacheEntry so that a CacheStore can hold it with
 * an expiry.
 */
package cache;

/**
 * Data wrapper for cached values
 */
public final class CachedValue extends CacheEntry {
    private final Object value;

    public CachedValue(Object obj) {
        this.value = obj;
    }

    public final Object getValue() {
        return this.value;
    }
}
