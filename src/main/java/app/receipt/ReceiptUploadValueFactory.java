package app.receipt;

import dagger.internal.Preconditions;

public abstract class ReceiptUploadValueFactory implements dagger.internal.Factory {
    public static String provideValue() {
        // The cast throws ClassCastException if Preconditions.checkNotNullFromProvides returns a non-String.
        return (String) Preconditions.checkNotNullFromProvides(ReceiptUploadValueModule.provideValue());
    }
}
