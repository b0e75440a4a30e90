/*
 * Builds the cache pieces. createTimeService wraps a Clock in an LruCacheStore, and createService
 * pairs a CacheStore with a timestamp taken from the config provider inside a
 * DefaultResponseCache.
 */
package app.transport;

import cache.Cache;
import cache.CacheStore;
import cache.DefaultResponseCache;
import cache.LruCacheStore;

import app.clock.Clock;
import app.config2.ConfigProvider;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class ClientFactory {

    public final Cache createService(CacheStore store, ConfigProvider commonConfig) {
        Intrinsics.checkNotNullParameter(store, StringLookup.get(8977));
        Intrinsics.checkNotNullParameter(commonConfig, "commonConfig");
        // The timestamp is read once, when the cache is built, through two chained getTimestamp
        // calls.
        return new DefaultResponseCache(store, commonConfig.getTimestamp().getTimestamp());
    }

    public final CacheStore createTimeService(Clock secureClock) {
        Intrinsics.checkNotNullParameter(secureClock, "secureClock");
        return new LruCacheStore(secureClock);
    }

}
