package app.network;

import nd.t_2;

import okhttp3.OkHttpClient;

import xx.a0_2;

import app.payments.entry.PaymentsEntryPoint;

public abstract class RetrofitFactory implements fe.a_2 {
    /**
     * Static entry that builds the accounts Retrofit through NetworkProviders and passes the
     * result through ae.d_2.d.
     */
    public static a0_2 createRetrofit(final NetworkProviders networkProviders, final OkHttpClient httpClient, final t_2 moshi, final PaymentsEntryPoint mobilebankConfig) {
       a0_2 retrofit = (a0_2) ae.d_2.d(networkProviders.provideRetrofit(httpClient, moshi, mobilebankConfig));
       return retrofit;
    }
}
