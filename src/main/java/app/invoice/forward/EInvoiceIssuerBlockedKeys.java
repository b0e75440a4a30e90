/*
 * Returns a key string resolved through StringLookup on every call.
 */
package app.invoice.forward;

import strings.StringLookup;

public abstract class EInvoiceIssuerBlockedKeys {
    public static String getKey() {
        return StringLookup.lookup(6967);
    }
}
