package app.renronia.bind;

import dagger.internal.Preconditions;

public abstract class TipsKeyDecoder implements dagger.internal.Factory {

    /**
     * Passes the key through Preconditions.checkNotNullFromProvides and casts the result; a non-String result throws
     * ClassCastException.
     */
    public static String getKey() {
        return Preconditions.checkNotNullFromProvides(TipsKeys.key());
    }
}
