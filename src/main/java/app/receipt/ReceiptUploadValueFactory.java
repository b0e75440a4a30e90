package app.receipt;

import dagger.internal.Preconditions;

public abstract class ReceiptUploadValueFactory implements dagger.internal.Factory {
    public static String provideValue() {
        // The cast throws ClassCastException if d_2.d returns a non-String.
        return Preconditions.checkNotNullFromProvides(ReceiptUploadValueModule.provideValue());
    }
}
