/*
 * Dagger factory method that hands out the Moshi builder made by NetworkModule.createGson,
 * throwing if the module returns null.
 */
package network;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class GsonBuilderProvider implements Factory {
    public static Moshi.Builder provideGsonBuilder(NetworkModule networkModule) {
        return Preconditions.checkNotNullFromProvides(networkModule.createGson());
    }
}
