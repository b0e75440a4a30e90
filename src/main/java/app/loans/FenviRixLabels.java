package app.loans;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class FenviRixLabels implements Factory {
    /**
     * The result of Preconditions.checkNotNullFromProvides is cast; a non-String throws ClassCastException.
     */
    public static String label() {
        return Preconditions.checkNotNullFromProvides(FenviRixKeys.key());
    }
}
