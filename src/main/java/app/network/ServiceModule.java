package app.network;

import nd.t_2;

import no.mivarex.ciam.authenticationlib.identity.core.IdentityLib;
import no.mivarex.common.environment.Environment;

import okhttp3.OkHttpClient;

import org.jetbrains.annotations.NotNull;

import we.s_2;

import xx.a0_2;

import app.accounts2.DeviceRegistrationApi;
import app.accounts2.FakeFcmRegistryApi;
import app.payments.entry.PaymentsEntryPoint;

import strings.StringLookup;

/**
 * Supplies the auth HTTP client, a Retrofit on the analytics base URL and the device registration
 * API.
 */
public final class ServiceModule {
    /**
     * The client comes from HttpClientConfigurer, which adds the trace, logging and NetworkSetup
     * interceptors in that order.
     */
    @NotNull
    public final OkHttpClient provideAuthHttpClient(@NotNull OkHttpClient.Builder httpClientBuilder, @NotNull IdentityLib identityLib, @NotNull ix.a_2 httpLoggingInterceptor) {
        s_2.i(httpClientBuilder, StringLookup.a(2062));
        s_2.i(identityLib, "identityLib");
        s_2.i(httpLoggingInterceptor, "httpLoggingInterceptor");
        return HttpClientConfigurer.INSTANCE.configure(httpClientBuilder, identityLib, httpLoggingInterceptor);
    }

    /**
     * The base URL here is the analytics URL from mobilebankConfig, not the accounts URL that the
     * other Retrofit providers use.
     */
    @NotNull
    public final a0_2 provideMobilebankRetrofit(@NotNull OkHttpClient httpClient, @NotNull t_2 moshi, @NotNull PaymentsEntryPoint mobilebankConfig) {
       s_2.i(httpClient, "httpClient");
       s_2.i(moshi, "moshi");
       s_2.i(mobilebankConfig, "mobilebankConfig");
       a0_2 retrofit = NetworkSetup.instance.createApiService(httpClient, moshi, mobilebankConfig.getAnalytics().getBaseUrl());
       return retrofit;
    }

    public final DeviceRegistrationApi provideApiService(final Environment environment, final a0_2 retrofit) {
          s_2.i(environment, "environment");
          s_2.i(retrofit, "retrofit");
          DeviceRegistrationApi api;
          // In the MOCK environment a FakeFcmRegistryApi is returned and retrofit is never used.
          if (environment == Environment.MOCK) {
             api = new FakeFcmRegistryApi();
             return api;
          }

          Object service = retrofit.b(DeviceRegistrationApi.class);
          s_2.h(service, "create(...)");
          api = (DeviceRegistrationApi) service;
          return api;
       }
}
