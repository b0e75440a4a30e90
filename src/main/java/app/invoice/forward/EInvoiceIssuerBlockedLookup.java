/*
 * Exposes the key from EInvoiceIssuerBlockedKeys and throws if the lookup yields null.
 */
package app.invoice.forward;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class EInvoiceIssuerBlockedLookup implements Factory {
    public static String getLookupKey() {
        return Preconditions.checkNotNullFromProvides(EInvoiceIssuerBlockedKeys.getKey());
    }
}
