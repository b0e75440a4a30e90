package app.invoice2;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class TagResolver implements Factory {
    /**
     * The cast throws ClassCastException if Preconditions.checkNotNullFromProvides returns anything other than a String.
     */
    public static String provideTag() {
        return Preconditions.checkNotNullFromProvides(TagProvider.tag());
    }
}
