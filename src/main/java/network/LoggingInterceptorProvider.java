/*
 * Dagger factory method that builds the HTTP logging interceptor from NetworkModule using the dev
 * settings, throwing if the module returns null.
 */
package network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

import settings.DevSettings;

public abstract class LoggingInterceptorProvider implements Factory {
    public static HttpLoggingInterceptor provideLoggingInterceptor(NetworkModule networkModule, DevSettings devSettings) {
        return Preconditions.checkNotNullFromProvides(networkModule.createLoggingInterceptor(devSettings));
    }
}
