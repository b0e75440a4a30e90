package no.mivarex.minbank.features.savings.equities;

public abstract class EquitiesStorageKeys implements fe.a_2 {
    /**
     * Derived from the tracking key, so changing that key changes this one too. The cast requires
     * a String result.
     */
    public static String getStorageKey() {
        return (String) ae.d_2.d(EquitiesTrackingKeys.getTrackingKey());
    }
}
