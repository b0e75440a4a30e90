package app.network;

import no.mivarex.ciam.authenticationlib.identity.core.IdentityLib;

import okhttp3.Request;

import org.jetbrains.annotations.NotNull;

import we.s_2;
import we.u_2;

import strings.StringLookup;

/**
 * One-argument function that hands each request builder to identityLib.p().b. AuthRequestMapper
 * calls g instead.
 */
final class TokenRefreshMapper extends u_2 implements ve.l_2 {
    final IdentityLib identityLib;

    TokenRefreshMapper(IdentityLib identityLib) {
        super(1);
        this.identityLib = identityLib;
    }

    @NotNull
    public final Request.Builder authorize(@NotNull Request.Builder builder) {
        s_2.i(builder, StringLookup.a(6574));
        return identityLib.p().b(builder);
    }

    @Override
    public Object b0(Object builder) {
        return authorize((Request.Builder) builder);
    }
}
