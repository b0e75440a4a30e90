/*
 * Returns one string from StringLookup by its fixed index.
 */
package app.einvoice;

import strings.StringLookup;

public abstract class StringKeyHolder {

    public static String getKeyString() {
        return StringLookup.get(5421);
    }
}
