package cache;

/**
 * Interface to implement, to provide own cache implementation
 */
public interface CacheStore {

    /**
     * Returns the entry regardless of expiry; callers check isStale first.
     */
    CacheEntry get(String cacheKey);

    void remove(String cacheKey);

    boolean isStale(String cacheKey);

    void clear();

    /**
     * The long is a time-to-live that is added to the current time.
     */
    void put(String cacheKey, CacheEntry data, long ttlMillis);
}
