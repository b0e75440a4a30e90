/*
 * Static provider method: it asks ApiClientFactory for the ConfigRepository and passes it through
 * checkNotNullFromProvides, so a null result throws and is never injected.
 */
package service;

import com.squareup.moshi.Moshi;

import dagger.internal.Preconditions;

import app.core.ConfigRepository;

import app.remoteconfig3.ConfigSource;

import dagger.internal.Factory;

public abstract class ServiceModule implements Factory {

    public static ConfigRepository buildService(ApiClientFactory apiClientFactory, ConfigSource configSource, Moshi.Builder builder) {
        return Preconditions.checkNotNullFromProvides(apiClientFactory.createService(configSource, builder));
    }

}
