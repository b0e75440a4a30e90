/*
 * Returns SubscriptionStrings.label(), and Dagger's provides check throws a NullPointerException
 * if that value is null.
 */
package app.subscription3;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public abstract class SubscriptionText implements Factory {

    public static String label() {
        return Preconditions.checkNotNullFromProvides(SubscriptionStrings.label());
    }

}
