package transactions.view;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class TransactionStringProvider implements Factory {
    public static String provideString() {
        // The cast throws ClassCastException if Preconditions.checkNotNullFromProvides returns anything other than a String.
        return (String) Preconditions.checkNotNullFromProvides(TransactionStrings.provideString());
    }
}
