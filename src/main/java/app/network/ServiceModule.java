/*
 * Wires the authenticated network pieces. provideAuthHttpClient leaves client building to
 * HttpClientConfigurer, and provideMobilebankRetrofit points Retrofit at the settings endpoint.
 * provideApiService turns a Retrofit into the device registration API, except in MOCK, where a
 * FakeFcmRegistryApi is returned. AuthHttpClientFactory, MobilebankRetrofitFactory and
 * ApiServiceFactory are the static entries that call these.
 */
package app.network;

import com.squareup.moshi.Moshi;

import no.mivarex.ciam.authenticationlib.identity.core.IdentityLib;
import no.mivarex.common.environment.Environment;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

import app.accounts2.DeviceRegistrationApi;
import app.accounts2.FakeFcmRegistryApi;
import app.payments.entry.PaymentsEntryPoint;

import strings.StringLookup;

/**
 * Supplies the auth HTTP client, a Retrofit on the settings endpoint and the device registration
 * API.
 */
public final class ServiceModule {
    @NotNull
    public final OkHttpClient provideAuthHttpClient(@NotNull OkHttpClient.Builder httpClientBuilder, @NotNull IdentityLib identityLib, @NotNull HttpLoggingInterceptor httpLoggingInterceptor) {
        Intrinsics.checkNotNullParameter(httpClientBuilder, StringLookup.a(2062));
        Intrinsics.checkNotNullParameter(identityLib, "identityLib");
        Intrinsics.checkNotNullParameter(httpLoggingInterceptor, "httpLoggingInterceptor");
        // configure changes the passed builder, so that builder gains the trace-id interceptor and
        // both logging interceptors before build.
        return HttpClientConfigurer.INSTANCE.configure(httpClientBuilder, identityLib, httpLoggingInterceptor);
    }

    /**
     * The base URL here is the endpoint of the environment's settings in mobilebankConfig, not the
     * accounts URL that the other Retrofit providers use.
     */
    @NotNull
    public final Retrofit provideMobilebankRetrofit(@NotNull OkHttpClient httpClient, @NotNull Moshi moshi, @NotNull PaymentsEntryPoint mobilebankConfig) {
       Intrinsics.checkNotNullParameter(httpClient, "httpClient");
       Intrinsics.checkNotNullParameter(moshi, "moshi");
       Intrinsics.checkNotNullParameter(mobilebankConfig, "mobilebankConfig");
       // The endpoint is converted with toString, so the base URL is that object's string form.
       return NetworkSetup.INSTANCE.buildRestClient(httpClient, moshi, mobilebankConfig.getSettings().getEndpoint().toString());
    }

    public final DeviceRegistrationApi provideApiService(final Environment environment, final Retrofit retrofit) {
          Intrinsics.checkNotNullParameter(environment, "environment");
          Intrinsics.checkNotNullParameter(retrofit, "retrofit");
          DeviceRegistrationApi api;
          // Only MOCK returns the fake early. The Retrofit argument is then unused, though it was
          // still null-checked above.
          if (environment == Environment.MOCK) {
             api = new FakeFcmRegistryApi();
             return api;
          }

          // Retrofit.create builds the API implementation from the interface. The result is
          // null-checked before the cast.
          Object service = retrofit.create(DeviceRegistrationApi.class);
          Intrinsics.checkNotNullExpressionValue(service, "create(...)");
          api = (DeviceRegistrationApi) service;
          return api;
       }
}
