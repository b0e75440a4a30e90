/*
 * Holds one eagerly created instance, set up in the static initializer. Its single method wraps an
 * IdentityLib in a new RefreshInterceptor, and MobilebankModule calls it on each provideHttpClient
 * call.
 */
package app.network;

import no.mivarex.ciam.authenticationlib.identity.core.IdentityLib;

import okhttp3.Interceptor;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class RefreshInterceptorModule {
    public static final RefreshInterceptorModule INSTANCE;

    @NotNull
    public final Interceptor createRefreshInterceptor(@NotNull IdentityLib identityLib) {
        Intrinsics.checkNotNullParameter(identityLib, StringLookup.a(1990));
        // A new interceptor is returned on each call, and none is shared between clients.
        return new RefreshInterceptor(identityLib);
    }

    private RefreshInterceptorModule() {
    }

    static {
        RefreshInterceptorModule module = new RefreshInterceptorModule();
        INSTANCE = module;
    }
}
