/*
 * Supplies the invoice forward name from InvoiceForwardStrings, and Dagger's provides null check
 * fails when that name is null.
 */
package app.invoice;

import dagger.internal.Factory;

public abstract class InvoiceForwardNames implements Factory {
    public static String getName() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(InvoiceForwardStrings.getName());
    }
}
