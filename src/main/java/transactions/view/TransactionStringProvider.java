/*
 * Supplies the TransactionStrings value through Dagger's checkNotNullFromProvides, which rejects a
 * null result.
 */
package transactions.view;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class TransactionStringProvider implements Factory {
    public static String provideString() {
        return Preconditions.checkNotNullFromProvides(TransactionStrings.provideString());
    }
}
