/*
 * Provides ReceiptUploadValueModule's string, failing if it is null.
 */
package app.receipt;

import dagger.internal.Preconditions;

public abstract class ReceiptUploadValueFactory implements dagger.internal.Factory {
    public static String provideValue() {
        return Preconditions.checkNotNullFromProvides(ReceiptUploadValueModule.provideValue());
    }
}
