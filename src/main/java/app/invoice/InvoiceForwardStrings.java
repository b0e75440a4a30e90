/*
 * Returns the string that StringLookup holds under one fixed key.
 */
package app.invoice;

import strings.StringLookup;

public abstract class InvoiceForwardStrings {
    public static String getName() {
        return StringLookup.get(8254);
    }
}
