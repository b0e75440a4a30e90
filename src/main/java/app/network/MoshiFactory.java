package app.network;

import com.squareup.moshi.Moshi;

public abstract class MoshiFactory implements dagger.internal.Factory {
    /**
     * Static entry for MoshiProvider.provideMoshi. The result goes through Preconditions.checkNotNullFromProvides.
     */
    public static Moshi createMoshi(final MoshiProvider moshiProvider, final Moshi.Builder builder) {
       return dagger.internal.Preconditions.checkNotNullFromProvides(moshiProvider.provideMoshi(builder));
    }
}
