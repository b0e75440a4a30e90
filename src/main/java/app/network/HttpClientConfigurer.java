/*
 * Finishes a caller-supplied OkHttpClient builder by adding three interceptors and then building
 * it. ServiceModule.provideAuthHttpClient reaches it through the single INSTANCE.
 */
package app.network;

import no.mivarex.ciam.authenticationlib.identity.core.IdentityLib;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class HttpClientConfigurer {
    public static final HttpClientConfigurer INSTANCE = new HttpClientConfigurer();

    private HttpClientConfigurer() {
    }

    @NotNull
    public final OkHttpClient configure(@NotNull OkHttpClient.Builder httpClientBuilder, @NotNull IdentityLib authenticationLib, @NotNull HttpLoggingInterceptor httpLoggingInterceptor) {
        Intrinsics.checkNotNullParameter(httpClientBuilder, StringLookup.a(2052));
        Intrinsics.checkNotNullParameter(authenticationLib, "authenticationLib");
        Intrinsics.checkNotNullParameter(httpLoggingInterceptor, "httpLoggingInterceptor");
        // OkHttp runs application interceptors in the order they are added, so the trace-id
        // interceptor rewrites the request before either logging interceptor gets it.
        httpClientBuilder.addInterceptor(new TraceIdInterceptor(authenticationLib));
        httpClientBuilder.addInterceptor(httpLoggingInterceptor);
        httpClientBuilder.addInterceptor(NetworkSetup.INSTANCE.getLoggingInterceptor());
        // addInterceptor changes the builder in place, so the caller's builder still holds these
        // three interceptors after build.
        return httpClientBuilder.build();
    }
}
