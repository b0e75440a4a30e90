/*
 * Dagger factory method that supplies NetworkModule's preconfigured OkHttp client builder,
 * throwing if the module returns null.
 */
package network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public abstract class OkHttpBuilderProvider implements Factory {
    public static OkHttpClient.Builder provideOkHttpBuilder(NetworkModule networkModule) {
        return Preconditions.checkNotNullFromProvides(networkModule.createOkHttpBuilder());
    }
}
