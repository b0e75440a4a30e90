/*
 * Exposes RealEstateKeys' name as the screen name; checkNotNullFromProvides throws if the lookup
 * yields null.
 */
package no.mivarex.minbank.features.realestate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class RealEstateScreenKeys implements Factory {
    public static String getScreenName() {
        return Preconditions.checkNotNullFromProvides(RealEstateKeys.getKeyName());
    }
}
