/*
 * Provides ReceiptValueModule's string, failing if it is null.
 */
package app.receipt;

import dagger.internal.Preconditions;

public abstract class ReceiptValueFactory implements dagger.internal.Factory {
    public static String provideValue() {
        return Preconditions.checkNotNullFromProvides(ReceiptValueModule.provideValue());
    }
}
