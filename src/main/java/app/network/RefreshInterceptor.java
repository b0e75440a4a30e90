/*
 * Handles rejected credentials for the mobile-bank client. RefreshInterceptorModule creates it and
 * MobilebankModule adds it to that client's builder. On a 401 it drives RefreshTokenCoroutine
 * through runBlocking, which blocks the calling OkHttp thread until the coroutine finishes.
 */
package app.network;

import java.net.HttpURLConnection;
import no.mivarex.ciam.authenticationlib.identity.core.IdentityLib;

import okhttp3.Interceptor;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

final class RefreshInterceptor implements Interceptor {
    final IdentityLib identityLib;

    RefreshInterceptor(IdentityLib identityLib) {
        this.identityLib = identityLib;
    }

    @Override
    @NotNull
    public final Response intercept(@NotNull Interceptor.Chain chain) {
        Intrinsics.checkNotNullParameter(chain, StringLookup.a(13326));
        Response response = chain.proceed(chain.request());
        // On 401 the access token is refreshed synchronously and the request is sent once more
        if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
            // OkHttp expects a response that is not returned to be closed. Closing it releases its
            // body and connection before the request is sent again.
            response.close();
            try {
                // The coroutine's return value is ignored. A refresh that failed, and handed back
                // its exception, still leads to the retry.
                kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, new RefreshTokenCoroutine(this.identityLib, null));
            } catch (InterruptedException e) {
                // An interrupt while blocked is rethrown as an IllegalStateException that wraps
                // it.
                throw new IllegalStateException(e);
            }
            // Sends chain.request() again unchanged and returns that response as is.
            return chain.proceed(chain.request());
        }

        return response;
    }
}
