package app.args;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class EnableAccountNames implements Factory {
    public static String name() {
        // The label is passed through Preconditions.checkNotNullFromProvides and cast, so a non-String result throws
        // ClassCastException.
        return Preconditions.checkNotNullFromProvides(EnableAccountLabels.label());
    }
}
