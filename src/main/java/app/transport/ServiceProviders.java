package app.transport;

import cache.Cache;
import cache.CacheStore;

import app.config2.ConfigProvider;

import ae.d_2;

import fe.a_2;

public abstract class ServiceProviders implements a_2 {

    public static Cache provideService(ClientFactory clientFactory, CacheStore store, ConfigProvider config) {
        // Builds a new cache on every call; any sharing is up to the caller.
        return (Cache) d_2.d(clientFactory.createService(store, config));
    }
}
