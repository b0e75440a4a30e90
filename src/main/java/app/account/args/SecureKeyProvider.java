/*
 * Returns the string from StringConstants, and Dagger's provides check throws NullPointerException
 * if it is null.
 */
package app.account.args;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class SecureKeyProvider implements Factory {
    public static String getStoredValue() {
        return Preconditions.checkNotNullFromProvides(StringConstants.lookupKey());
    }
}
