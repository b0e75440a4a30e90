/*
 * Supplies a fixed string looked up through StringLookup.
 */
package app.receipt;

import strings.StringLookup;

public abstract class ReceiptValueModule {
    public static String provideValue() {
        return StringLookup.get(4434);
    }
}
