/*
 * Exposes MobilebankModule.provideRetrofit as a static call, passing the client, Moshi and config
 * straight through.
 */
package app.network;

import com.squareup.moshi.Moshi;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import app.payments.entry.PaymentsEntryPoint;

public abstract class MobilebankModuleRetrofitFactory implements dagger.internal.Factory {
    /**
     * Static entry for MobilebankModule's Retrofit, which uses the accounts base URL.
     */
    public static Retrofit createRetrofit(final MobilebankModule mobilebankModule, final OkHttpClient httpClient, final Moshi moshi, final PaymentsEntryPoint mobilebankConfig) {
       // This throws if provideRetrofit returns null, so a null Retrofit fails here rather than at
       // its first use.
       return dagger.internal.Preconditions.checkNotNullFromProvides(mobilebankModule.provideRetrofit(httpClient, moshi, mobilebankConfig));
    }
}
