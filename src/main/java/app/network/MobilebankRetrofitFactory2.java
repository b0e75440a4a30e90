package app.network;

import nd.t_2;

import okhttp3.OkHttpClient;

import xx.a0_2;

import app.payments.entry.PaymentsEntryPoint;

public abstract class MobilebankRetrofitFactory2 implements fe.a_2 {
    /**
     * Static entry for MobilebankModule's Retrofit, which uses the accounts base URL.
     */
    public static a0_2 createRetrofit(final MobilebankModule mobilebankModule, final OkHttpClient httpClient, final t_2 moshi, final PaymentsEntryPoint mobilebankConfig) {
       a0_2 retrofit = (a0_2) ae.d_2.d(mobilebankModule.provideRetrofit(httpClient, moshi, mobilebankConfig));
       return retrofit;
    }
}
