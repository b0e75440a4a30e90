package app.network;

import android.content.Context;
import android.content.SharedPreferences;

import app.payments.entry.PaymentsEntryPoint;
import app.session.SessionManager;

import no.mivarex.ciam.authenticationlib.identity.core.IdentityLib;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import settings.DevSettings;

public abstract class HttpClientFactory implements dagger.internal.Factory {
    /**
     * Static entry that forwards every dependency to NetworkProviders.provideHttpClient in the
     * same order. The returned client is passed through Preconditions.checkNotNullFromProvides before it is handed back.
     */
    public static OkHttpClient createHttpClient(final NetworkProviders networkProviders, final Context context, final SessionManager authService, final OkHttpClient.Builder httpClient, final DevSettings devSettings, final IdentityLib identityLib, final SharedPreferences sharedPreferences, final HttpLoggingInterceptor httpLoggingInterceptor, final PaymentsEntryPoint mobilebankConfig) {
       return dagger.internal.Preconditions.checkNotNullFromProvides(networkProviders.provideHttpClient(context, authService, httpClient, devSettings, identityLib, sharedPreferences, httpLoggingInterceptor, mobilebankConfig));
    }
}
