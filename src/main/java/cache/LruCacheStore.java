/*
 * Keeps CacheEntry objects in an Android LruCache and judges freshness against the injected clock:
 * put stamps each entry with the clock's elapsed time plus its lifetime, and isStale compares the
 * current elapsed time with that stamp. Expired entries are not removed here; they stay until
 * evicted, removed or cleared.
 */
package cache;

import android.util.LruCache;

import app.clock.Clock;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

/**
 * {@link CacheStore} backed by an in-memory LRU cache of up to 50 entries.
 */
public final class LruCacheStore implements CacheStore {
    private final Clock clock;
    private final LruCache<String, CacheEntry> lru;

    public LruCacheStore(Clock clock) {
        Intrinsics.checkNotNullParameter(clock, StringLookup.decode(6905));
        this.clock = clock;
        // Holds at most 50 entries; adding more evicts the least recently used, and both get and
        // isStale count as a use.
        this.lru = new LruCache<>(50);
    }

    @Override
    public CacheEntry get(String cacheKey) {
        Intrinsics.checkNotNullParameter(cacheKey, "cacheKey");
        return this.lru.get(cacheKey);
    }

    @Override
    public void remove(String cacheKey) {
        Intrinsics.checkNotNullParameter(cacheKey, "cacheKey");
        this.lru.remove(cacheKey);
    }

    @Override
    public boolean isStale(String cacheKey) {
        Intrinsics.checkNotNullParameter(cacheKey, "cacheKey");

        CacheEntry cacheEntry = this.lru.get(cacheKey);

        // Absent keys count as stale; an entry is still fresh when the time equals its expiry
        // exactly.
        return cacheEntry == null || this.clock.getElapsedTime() > cacheEntry.getExpiresAt();
    }

    @Override
    public void clear() {
        this.lru.evictAll();
    }

    @Override
    public void put(String cacheKey, CacheEntry data, long ttlMillis) {
        Intrinsics.checkNotNullParameter(cacheKey, "cacheKey");
        Intrinsics.checkNotNullParameter(data, "data");

        // Mutates the passed entry: with elapsed time 1000 and a lifetime of 300000 it expires at
        // 301000.
        data.setExpiresAt(this.clock.getElapsedTime() + ttlMillis);
        this.lru.put(cacheKey, data);
    }
}
