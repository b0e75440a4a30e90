package cache;

/**
 * Base class for cache entries, carrying their expiry time.
 */
public abstract class CacheEntry {
    /**
     * Zero until a store calls setExpiresAt; compared with clock elapsed time.
     */
    private long expiresAt;

    public final long getExpiresAt() {
        return this.expiresAt;
    }

    public final void setExpiresAt(long expiresAt) {
        this.expiresAt = expiresAt;
    }
}
