/*
 * Adapts a CacheStore into a Cache: put wraps each value in a CachedValue and turns the lifetime
 * argument into milliseconds, while get checks staleness first and then unwraps the stored entry.
 */
package cache;

import kotlin.collections.ArraysKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

import strings.StringLookup;

/**
 * Default {@link Cache} implementation, backed by a {@link CacheStore}.
 */
public final class DefaultResponseCache implements Cache {
    private final CacheStore store;
    private final long defaultTtlMillis;

    public DefaultResponseCache(CacheStore store, long defaultTtlMillis) {
        Intrinsics.checkNotNullParameter(store, StringLookup.decode(6855));
        this.store = store;
        this.defaultTtlMillis = defaultTtlMillis;
    }

    @Override
    public Object get(String key) {
        Intrinsics.checkNotNullParameter(key, "key");

        // A missing or expired entry reads as null; this check runs before, and apart from, the
        // fetch below.
        if (this.store.isStale(key)) return null;

        CacheEntry get = this.store.get(key);
        // An entry of any other CacheEntry subtype also reads as null.
        CachedValue value = get instanceof CachedValue ? (CachedValue) get : null;

        return value == null ? null : value.getValue();
    }

    @Override
    public String joinKeys(String... keys) {
        Intrinsics.checkNotNullParameter(keys, "keys");
        // Builds a query string with no item limit: ["a", "b"] gives "?q=a&q=b", and an empty
        // array gives just "?q=".
        return ArraysKt.joinToString(keys, "&q=", "?q=", "", -1, "...", null);
    }

    @Override
    public void put(String key, Object value, long ttlMillis) {
        Intrinsics.checkNotNullParameter(key, "key");

        // The value -1 selects the constructor's default, used as-is; any other value is read as
        // minutes, so 5 becomes 300000 ms.
        long defaultTtl = ttlMillis == -1 ? this.defaultTtlMillis : TimeUnit.MINUTES.toMillis(ttlMillis);
        this.store.put(key, new CachedValue(value), defaultTtl);
    }
}
