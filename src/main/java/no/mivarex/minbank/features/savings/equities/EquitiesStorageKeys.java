/*
 * Returns the tracking key unchanged, through Dagger's provides check, which throws
 * NullPointerException on null.
 */
package no.mivarex.minbank.features.savings.equities;

public abstract class EquitiesStorageKeys implements dagger.internal.Factory {
    public static String getStorageKey() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(EquitiesTrackingKeys.getTrackingKey());
    }
}
