/*
 * Returns the tag from LeftOverTag as the route, throwing if that tag is null.
 */
package no.mivarex.minbank.features.leftover;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public abstract class LeftOverRoute implements Factory {
    public static String getRoute() {
        return Preconditions.checkNotNullFromProvides(LeftOverTag.getTag());
    }
}
