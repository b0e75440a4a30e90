package app.network;

import android.content.Context;
import android.content.SharedPreferences;

import app.payments.entry.PaymentsEntryPoint;
import app.session.SessionManager2;

import nd.t_2;

import no.mivarex.ciam.authenticationlib.identity.core.IdentityLib;

import okhttp3.OkHttpClient;

import org.jetbrains.annotations.NotNull;

import settings.DevSettings;

import we.s_2;

import xx.a0_2;

import strings.StringLookup;

/**
 * Supplies the accounts Retrofit and a configured HTTP client. All construction is left to
 * NetworkSetup.
 */
public final class NetworkProviders {
    /**
     * Uses the accounts base URL, the same one MobilebankModule.provideRetrofit uses.
     * ServiceModule's Retrofit uses the analytics URL instead.
     */
    public final a0_2 provideRetrofit(OkHttpClient httpClient, t_2 moshi, PaymentsEntryPoint mobilebankConfig) {
        s_2.i(httpClient, StringLookup.a(2094));
        s_2.i(moshi, "moshi");
        s_2.i(mobilebankConfig, "mobilebankConfig");
        return NetworkSetup.instance.createApiService(httpClient, moshi, mobilebankConfig.getAccountsSettings().getBaseUrl());
    }

    /**
     * Takes a caller-supplied builder and adds no timeouts or refresh interceptor of its own.
     * Requests are authorized through AuthRequestMapper rather than TokenRefreshMapper.
     */
    public final OkHttpClient provideHttpClient(@NotNull Context context, @NotNull SessionManager2 authService, @NotNull OkHttpClient.Builder httpClient, @NotNull DevSettings devSettings, @NotNull IdentityLib identityLib, @NotNull SharedPreferences sharedPreferences, @NotNull ix.a_2 httpLoggingInterceptor, @NotNull PaymentsEntryPoint mobilebankConfig) {
        s_2.i(context, "context");
        s_2.i(authService, "authService");
        s_2.i(httpClient, "httpClient");
        s_2.i(devSettings, "devSettings");
        s_2.i(identityLib, "identityLib");
        s_2.i(sharedPreferences, "sharedPreferences");
        s_2.i(httpLoggingInterceptor, "httpLoggingInterceptor");
        s_2.i(mobilebankConfig, "mobilebankConfig");
        // configureClient takes mobilebankConfig and devSettings before the builder, so this order
        // differs from the parameter list.
        return NetworkSetup.instance.configureClient(context, authService, mobilebankConfig, devSettings, httpClient, sharedPreferences, httpLoggingInterceptor, new AuthRequestMapper(identityLib));
    }
}
