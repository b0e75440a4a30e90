/*
 * Supplies the e-invoice forward name from EInvoiceForwardStrings, and Dagger's provides check
 * throws if that name is null.
 */
package app.invoice;

import dagger.internal.Factory;

public abstract class EInvoiceForwardNames implements Factory {
    public static String getName() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(EInvoiceForwardStrings.getName());
    }
}
