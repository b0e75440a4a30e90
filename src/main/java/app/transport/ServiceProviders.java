/*
 * Dagger factory helper that gets the response cache from ClientFactory.createService. A null
 * result fails through checkNotNullFromProvides.
 */
package app.transport;

import cache.Cache;
import cache.CacheStore;

import app.config2.ConfigProvider;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class ServiceProviders implements Factory {

    public static Cache provideService(ClientFactory clientFactory, CacheStore store, ConfigProvider config) {
        return Preconditions.checkNotNullFromProvides(clientFactory.createService(store, config));
    }
}
