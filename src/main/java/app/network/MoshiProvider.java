package app.network;

import nd.t_2;

import org.jetbrains.annotations.NotNull;

import we.s_2;

import strings.StringLookup;

/**
 * Builds the Moshi instance from a builder using the settings in MoshiConfig.
 */
public final class MoshiProvider {
    public MoshiProvider() {
    }

    @NotNull
    public final t_2 provideMoshi(@NotNull t_2.b_2 builder) {
        s_2.i(builder, StringLookup.a(2012));
        return MoshiConfig.INSTANCE.buildMoshi(builder);
    }
}
