/*
 * Gives dependency injection a static way to build the authenticated OkHttpClient. The builder,
 * identity library and logging interceptor go to ServiceModule.provideAuthHttpClient, which hands
 * them to HttpClientConfigurer.
 */
package app.network;

import no.mivarex.ciam.authenticationlib.identity.core.IdentityLib;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public abstract class AuthHttpClientFactory implements dagger.internal.Factory {
    /**
     * Static entry that builds the auth client through ServiceModule and passes it through
     * Preconditions.checkNotNullFromProvides.
     */
    public static OkHttpClient createAuthHttpClient(final ServiceModule serviceModule, final OkHttpClient.Builder httpClientBuilder, final IdentityLib identityLib, final HttpLoggingInterceptor httpLoggingInterceptor) {
       // If the module returns a null client, checkNotNullFromProvides throws a
       // NullPointerException rather than returning null.
       return dagger.internal.Preconditions.checkNotNullFromProvides(serviceModule.provideAuthHttpClient(httpClientBuilder, identityLib, httpLoggingInterceptor));
    }
}
