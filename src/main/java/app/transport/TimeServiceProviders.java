package app.transport;

import cache.CacheStore;

import app.clock.Clock;

import ae.d_2;

import fe.a_2;

public abstract class TimeServiceProviders implements a_2 {

    public static CacheStore provideTimeService(ClientFactory clientFactory, Clock secureClock) {
        // Each call makes a new store through createTimeService.
        return (CacheStore) d_2.d(clientFactory.createTimeService(secureClock));
    }
}
