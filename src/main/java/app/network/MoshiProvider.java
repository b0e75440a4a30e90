/*
 * Builds the app's Moshi instance by handing the injected Moshi.Builder to MoshiConfig.buildMoshi.
 * MoshiFactory calls it for dependency injection.
 */
package app.network;

import com.squareup.moshi.Moshi;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class MoshiProvider {
    public MoshiProvider() {
    }

    @NotNull
    public final Moshi provideMoshi(@NotNull Moshi.Builder builder) {
        Intrinsics.checkNotNullParameter(builder, StringLookup.a(2012));
        return MoshiConfig.INSTANCE.buildMoshi(builder);
    }
}
