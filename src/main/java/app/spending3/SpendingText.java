/*
 * Returns SpendingStrings.label(), and Dagger's provides check throws if that value is null.
 */
package app.spending3;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public abstract class SpendingText implements Factory {

    public static String label() {
        return Preconditions.checkNotNullFromProvides(SpendingStrings.label());
    }
}
