package app.invoice2;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class TagResolver implements Factory {
    /**
     * The cast throws ClassCastException if d_2.d returns anything other than a String.
     */
    public static String provideTag() {
        return Preconditions.checkNotNullFromProvides(TagProvider.tag());
    }
}
