package app.network;

import no.mivarex.ciam.authenticationlib.identity.core.IdentityLib;

import okhttp3.Interceptor;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

import we.s_2;

import strings.StringLookup;

/**
 * Retries a request at most once after a 401. The retry's response is returned whatever its
 * status, so it never loops.
 */
final class RefreshInterceptor implements Interceptor {
    final IdentityLib identityLib;

    RefreshInterceptor(IdentityLib identityLib) {
        this.identityLib = identityLib;
    }

    @Override
    @NotNull
    public final Response intercept(@NotNull Interceptor.Chain chain) {
        s_2.i(chain, StringLookup.a(13326));
        Response response = chain.proceed(chain.q());
        // On 401 the access token is refreshed synchronously and the request is sent once more
        if (response.i() == 401) {
            // The first response is closed before the second proceed so its body and connection
            // are released.
            response.close();
            sh.i_2.f(null, new RefreshTokenCoroutine(this.identityLib, null), 1, null);
            // Sends chain.q() again unchanged and returns that response as is.
            return chain.proceed(chain.q());
        }

        return response;
    }
}
