package app.loans;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class FenviRixLabels implements Factory {
    /**
     * The result of d_2.d is cast; a non-String throws ClassCastException.
     */
    public static String label() {
        return Preconditions.checkNotNullFromProvides(FenviRixKeys.key());
    }
}
