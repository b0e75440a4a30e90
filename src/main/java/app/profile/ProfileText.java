/*
 * Returns ProfileStrings.label(), and Dagger's provides check throws if that value is null.
 */
package app.profile;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public abstract class ProfileText implements Factory {

    public static String label() {
        return Preconditions.checkNotNullFromProvides(ProfileStrings.label());
    }
}
