/*
 * Wraps an IdentityLib in a one-argument function over OkHttp request builders.
 * MobilebankModule.provideHttpClient passes a new one to NetworkSetup.configureClient on the same
 * client that carries the refresh interceptor.
 */
package app.network;

import no.mivarex.ciam.authenticationlib.identity.core.IdentityLib;

import okhttp3.Request;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

/**
 * One-argument function that hands each request builder to identityLib.getStoredIdentity().addAccessTokenHeader. AuthRequestMapper
 * calls addSessionHeader instead.
 */
final class TokenRefreshMapper extends Lambda implements kotlin.jvm.functions.Function1 {
    final IdentityLib identityLib;

    TokenRefreshMapper(IdentityLib identityLib) {
        super(1);
        this.identityLib = identityLib;
    }

    @NotNull
    public final Request.Builder authorize(@NotNull Request.Builder builder) {
        Intrinsics.checkNotNullParameter(builder, StringLookup.a(6574));
        // The stored identity is looked up on every call, so each call reads whatever identity is
        // stored at that moment.
        return identityLib.getStoredIdentity().addAccessTokenHeader(builder);
    }

    @Override
    public Object invoke(Object builder) {
        // Casts the untyped argument. Anything that is not a Request.Builder throws
        // ClassCastException.
        return authorize((Request.Builder) builder);
    }
}
