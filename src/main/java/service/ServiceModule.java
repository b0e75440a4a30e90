package service;

import moshi.Moshi;

import lookup.ArgumentsLookup;

import app.core.ConfigRepository;

import app.remoteconfig3.ConfigSource;

import provider.ArgumentsProvider;

public abstract class ServiceModule implements ArgumentsProvider {

    /**
     * The resolved result is cast, so anything that is not a ConfigRepository throws
     * ClassCastException.
     */
    public static ConfigRepository buildService(ApiClientFactory apiClientFactory, ConfigSource configSource, Moshi.Builder builder) {
        return ((ConfigRepository) ArgumentsLookup.resolve(apiClientFactory.createService(configSource, builder)));
    }

}
