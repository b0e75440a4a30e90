/*
 * Dagger factory helper that gets the cache store from ClientFactory.createTimeService, and fails
 * through checkNotNullFromProvides on null.
 */
package app.transport;

import cache.CacheStore;

import app.clock.Clock;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class TimeServiceProviders implements Factory {

    public static CacheStore provideTimeService(ClientFactory clientFactory, Clock secureClock) {
        return Preconditions.checkNotNullFromProvides(clientFactory.createTimeService(secureClock));
    }
}
