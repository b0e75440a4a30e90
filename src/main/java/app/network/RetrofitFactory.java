package app.network;

import com.squareup.moshi.Moshi;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import app.payments.entry.PaymentsEntryPoint;

public abstract class RetrofitFactory implements dagger.internal.Factory {
    /**
     * Static entry that builds the accounts Retrofit through NetworkProviders and passes the
     * result through Preconditions.checkNotNullFromProvides.
     */
    public static Retrofit createRetrofit(final NetworkProviders networkProviders, final OkHttpClient httpClient, final Moshi moshi, final PaymentsEntryPoint mobilebankConfig) {
       return dagger.internal.Preconditions.checkNotNullFromProvides(networkProviders.provideRetrofit(httpClient, moshi, mobilebankConfig));
    }
}
