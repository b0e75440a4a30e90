/*
 * Builds the ConfigRepository that ServiceModule provides; each createService call returns a new
 * RemoteConfigRepository over the given config source and Moshi builder.
 */
package service;

import com.squareup.moshi.Moshi;

import app.core.ConfigRepository;
import app.core.RemoteConfigRepository;

import app.remoteconfig3.ConfigSource;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class ApiClientFactory {
    public final ConfigRepository createService(ConfigSource configSource, Moshi.Builder moshiBuilder) {
        // Both inputs are null-checked before construction, so a missing dependency fails here and
        // not inside the repository.
        Intrinsics.checkNotNullParameter(configSource, StringLookup.lookup(1324));
        Intrinsics.checkNotNullParameter(moshiBuilder, "moshiBuilder");
        return new RemoteConfigRepository(configSource, moshiBuilder);
    }
}
