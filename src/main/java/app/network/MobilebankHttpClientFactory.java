/*
 * Static entry for dependency injection that builds the mobile-bank OkHttpClient through
 * MobilebankModule.provideHttpClient.
 */
package app.network;

import android.content.Context;
import android.content.SharedPreferences;

import app.payments.entry.PaymentsEntryPoint;
import app.session.SessionManager;

import no.mivarex.ciam.authenticationlib.identity.core.IdentityLib;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import settings.DevSettings;

public abstract class MobilebankHttpClientFactory implements dagger.internal.Factory {
    /**
     * The parameters arrive in a different order than the module method takes them and are matched
     * by name here. No builder is passed, unlike HttpClientFactory, because the module creates its
     * own. A null client makes checkNotNullFromProvides throw.
     */
    public static OkHttpClient createHttpClient(final MobilebankModule mobilebankModule, final Context context, final SessionManager authService, final DevSettings devSettings, final IdentityLib identityLib, final PaymentsEntryPoint mobilebankConfig, final HttpLoggingInterceptor httpLoggingInterceptor, final SharedPreferences sharedPreferences) {
       return dagger.internal.Preconditions.checkNotNullFromProvides(mobilebankModule.provideHttpClient(context, authService, devSettings, identityLib, mobilebankConfig, httpLoggingInterceptor, sharedPreferences));
    }
}
