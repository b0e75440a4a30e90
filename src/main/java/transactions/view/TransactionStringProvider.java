package transactions.view;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class TransactionStringProvider implements Factory {
    public static String provideString() {
        // The cast throws ClassCastException if d_2.d returns anything other than a String.
        return Preconditions.checkNotNullFromProvides(TransactionStrings.provideString());
    }
}
