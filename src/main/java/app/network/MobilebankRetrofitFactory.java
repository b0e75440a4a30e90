package app.network;

import com.squareup.moshi.Moshi;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import app.payments.entry.PaymentsEntryPoint;

public abstract class MobilebankRetrofitFactory implements dagger.internal.Factory {
    /**
     * Static entry for ServiceModule's Retrofit, which targets the settings endpoint rather than
     * accounts.
     */
    public static Retrofit createMobilebankRetrofit(final ServiceModule serviceModule, final OkHttpClient httpClient, final Moshi moshi, final PaymentsEntryPoint mobilebankConfig) {
       return dagger.internal.Preconditions.checkNotNullFromProvides(serviceModule.provideMobilebankRetrofit(httpClient, moshi, mobilebankConfig));
    }
}
