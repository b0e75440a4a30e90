/*
 * Wraps an IdentityLib in a one-argument function that adds the stored identity's session header
 * to an OkHttp request builder. NetworkProviders.provideHttpClient creates one and passes it to
 * NetworkSetup.configureClient.
 */
package app.network;

import no.mivarex.ciam.authenticationlib.identity.core.IdentityLib;

import okhttp3.Request;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

/**
 * One-argument function (arity 1 goes to super) that hands each request builder to
 * identityLib.getStoredIdentity().addSessionHeader.
 */
final class AuthRequestMapper extends Lambda implements kotlin.jvm.functions.Function1 {
    AuthRequestMapper(IdentityLib identityLib) {
        super(1);
        this.identityLib = identityLib;
    }

    final IdentityLib identityLib;


    @NotNull
    public final Request.Builder authorize(@NotNull Request.Builder builder) {
        // A null builder throws here, before the stored identity is read.
        Intrinsics.checkNotNullParameter(builder, StringLookup.a(13333));
        // The stored identity is fetched on every call and not kept here, so each call uses
        // whatever identity is stored at that moment.
        return identityLib.getStoredIdentity().addSessionHeader(builder);
    }

    @Override
    public Object invoke(Object builder) {
        // Untyped Function1 entry. An argument that is not a Request.Builder fails with
        // ClassCastException.
        return authorize((Request.Builder) builder);
    }
}
