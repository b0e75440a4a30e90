package app.transport;

import cache.Cache;
import cache.CacheStore;
import cache.DefaultResponseCache;
import cache.LruCacheStore;

import app.clock.Clock;
import app.config2.ConfigProvider;

import we.s_2;

import strings.StringLookup;

public final class ClientFactory {

    public final Cache createService(CacheStore store, ConfigProvider commonConfig) {
        s_2.i(store, StringLookup.get(8977));
        s_2.i(commonConfig, "commonConfig");
        // The timestamp is read once, when the cache is built, and passed to its constructor.
        return new DefaultResponseCache(store, commonConfig.getTimestamp().a());
    }

    public final CacheStore createTimeService(Clock secureClock) {
        s_2.i(secureClock, "secureClock");
        // Each call builds a new LruCacheStore.
        return new LruCacheStore(secureClock);
    }

}
