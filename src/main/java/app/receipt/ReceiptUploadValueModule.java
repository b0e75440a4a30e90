/*
 * Supplies a fixed string looked up through StringLookup.
 */
package app.receipt;

import strings.StringLookup;

public abstract class ReceiptUploadValueModule {
    public static String provideValue() {
        return StringLookup.get(4423);
    }
}
