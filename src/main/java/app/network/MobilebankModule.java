/*
 * Provides the mobile-bank network stack. It builds an OkHttpClient with 30-second timeouts and a
 * token-refresh interceptor, a Retrofit on the accounts base URL, and the balance and invoice API.
 * That API comes from the Retrofit, or from a local repository in the MOCK environment. The client
 * is configured with TokenRefreshMapper, not the AuthRequestMapper that NetworkProviders uses, and
 * MobilebankApiServiceFactory and MobilebankHttpClientFactory are the static entries into it.
 */
package app.network;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;

import app.accounts2.BalanceAndInvoiceApi;
import app.flow.screens.BalanceWidgetRepository;
import app.payments.entry.PaymentsEntryPoint;
import app.session.SessionManager;

import com.squareup.moshi.Moshi;

import no.mivarex.ciam.authenticationlib.identity.core.IdentityLib;
import no.mivarex.common.environment.Environment;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.jetbrains.annotations.NotNull;

import settings.DevSettings;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

import strings.StringLookup;

public final class MobilebankModule {
    public final OkHttpClient provideHttpClient(@NotNull Context context, @NotNull SessionManager authService, @NotNull DevSettings devSettings, @NotNull IdentityLib identityLib, @NotNull PaymentsEntryPoint mobilebankConfig, @NotNull HttpLoggingInterceptor httpLoggingInterceptor, @NotNull SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(context, StringLookup.a(1998));
        Intrinsics.checkNotNullParameter(authService, "authService");
        Intrinsics.checkNotNullParameter(devSettings, "devSettings");
        Intrinsics.checkNotNullParameter(identityLib, "identityLib");
        Intrinsics.checkNotNullParameter(mobilebankConfig, "mobilebankConfig");
        Intrinsics.checkNotNullParameter(httpLoggingInterceptor, "httpLoggingInterceptor");
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        // A fresh builder is created here instead of being injected.
        // NetworkProviders.provideHttpClient, by contrast, takes its builder as a parameter.
        OkHttpClient.Builder initialBuilder = new OkHttpClient.Builder();
        // Connect, read and write each time out after 30 seconds. The fluent calls return the same
        // builder, so builder and initialBuilder are one object.
        OkHttpClient.Builder builder = initialBuilder.connectTimeout(30L, TimeUnit.SECONDS).readTimeout(30L, TimeUnit.SECONDS).writeTimeout(30L, TimeUnit.SECONDS);
        // The refresh interceptor is added before configureClient receives the builder. It
        // therefore comes earlier in the interceptor list than anything configureClient appends
        // with addInterceptor.
        builder.addInterceptor(RefreshInterceptorModule.INSTANCE.createRefreshInterceptor(identityLib));
        return NetworkSetup.INSTANCE.configureClient(context, authService, mobilebankConfig, devSettings, builder, sharedPreferences, httpLoggingInterceptor, new TokenRefreshMapper(identityLib));

    }

    @NotNull
    public final Retrofit provideRetrofit(@NotNull OkHttpClient httpClient, @NotNull Moshi moshi, @NotNull PaymentsEntryPoint mobilebankConfig) {
        Intrinsics.checkNotNullParameter(httpClient, "httpClient");
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        Intrinsics.checkNotNullParameter(mobilebankConfig, "mobilebankConfig");
        // The base URL comes from the accounts settings of mobilebankConfig and is read on each
        // call. The built Retrofit keeps the URL held at that moment.
        return NetworkSetup.INSTANCE.buildRestClient(httpClient, moshi, mobilebankConfig.getAccountsSettings().getBaseUrl());
    }

    public final BalanceAndInvoiceApi provideApiService(@NotNull Environment environment, @NotNull Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(environment, "environment");
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");

        BalanceAndInvoiceApi api;
        // Only Environment.MOCK gets the local BalanceWidgetRepository. In that case the Retrofit
        // argument is null-checked but not used.
        if (environment == Environment.MOCK) {
            api = new BalanceWidgetRepository();
        }
        else {
            // Retrofit.create builds an implementation of the interface. The result is
            // null-checked before the cast.
            Object service = retrofit.create(BalanceAndInvoiceApi.class);
            Intrinsics.checkNotNullExpressionValue(service, "create(...)");
            api = (BalanceAndInvoiceApi) service;
        }
        return api;
    }

}
