package app.network;

import nd.t_2;

import okhttp3.OkHttpClient;

import xx.a0_2;

import app.payments.entry.PaymentsEntryPoint;

public abstract class MobilebankRetrofitFactory implements fe.a_2 {
    /**
     * Static entry for ServiceModule's Retrofit, which targets the analytics base URL rather than
     * accounts.
     */
    public static a0_2 createMobilebankRetrofit(final ServiceModule serviceModule, final OkHttpClient httpClient, final t_2 moshi, final PaymentsEntryPoint mobilebankConfig) {
       a0_2 retrofit = (a0_2) ae.d_2.d(serviceModule.provideMobilebankRetrofit(httpClient, moshi, mobilebankConfig));
       return retrofit;
    }
}
