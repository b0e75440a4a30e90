/*
 * Provides the main Retrofit and OkHttpClient, which RetrofitFactory and HttpClientFactory call as
 * static entries. The client comes from NetworkSetup.configureClient, using the injected builder
 * and an AuthRequestMapper that adds the session header. MobilebankModule's client differs in
 * three ways: it creates its own builder, adds a refresh interceptor, and uses the access-token
 * mapper.
 */
package app.network;

import android.content.Context;
import android.content.SharedPreferences;

import app.payments.entry.PaymentsEntryPoint;
import app.session.SessionManager;

import com.squareup.moshi.Moshi;

import no.mivarex.ciam.authenticationlib.identity.core.IdentityLib;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.jetbrains.annotations.NotNull;

import settings.DevSettings;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

import strings.StringLookup;

public final class NetworkProviders {
    /**
     * Uses the accounts base URL, the same one MobilebankModule.provideRetrofit uses.
     * ServiceModule's Retrofit uses the settings endpoint instead.
     */
    public final Retrofit provideRetrofit(OkHttpClient httpClient, Moshi moshi, PaymentsEntryPoint mobilebankConfig) {
        Intrinsics.checkNotNullParameter(httpClient, StringLookup.a(2094));
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        Intrinsics.checkNotNullParameter(mobilebankConfig, "mobilebankConfig");
        // The accounts base URL is read when this runs, so the returned Retrofit keeps whatever
        // URL mobilebankConfig held at that moment.
        return NetworkSetup.INSTANCE.buildRestClient(httpClient, moshi, mobilebankConfig.getAccountsSettings().getBaseUrl());
    }

    /**
     * The injected builder is passed through as it is, with no timeouts or refresh interceptor set
     * here. MobilebankModule.provideHttpClient, by contrast, creates its own builder and sets
     * both.
     */
    public final OkHttpClient provideHttpClient(@NotNull Context context, @NotNull SessionManager authService, @NotNull OkHttpClient.Builder httpClient, @NotNull DevSettings devSettings, @NotNull IdentityLib identityLib, @NotNull SharedPreferences sharedPreferences, @NotNull HttpLoggingInterceptor httpLoggingInterceptor, @NotNull PaymentsEntryPoint mobilebankConfig) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(authService, "authService");
        Intrinsics.checkNotNullParameter(httpClient, "httpClient");
        Intrinsics.checkNotNullParameter(devSettings, "devSettings");
        Intrinsics.checkNotNullParameter(identityLib, "identityLib");
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        Intrinsics.checkNotNullParameter(httpLoggingInterceptor, "httpLoggingInterceptor");
        Intrinsics.checkNotNullParameter(mobilebankConfig, "mobilebankConfig");
        // Each call creates a new AuthRequestMapper that captures identityLib. configureClient
        // takes its arguments in its own order, with mobilebankConfig placed before devSettings
        // and the builder.
        return NetworkSetup.INSTANCE.configureClient(context, authService, mobilebankConfig, devSettings, httpClient, sharedPreferences, httpLoggingInterceptor, new AuthRequestMapper(identityLib));
    }
}
