package no.mivarex.minbank.features.savings.overview;

public abstract class SavingsOverviewKeyLookup implements dagger.internal.Factory {
    /**
     * Returns the SavingsOverviewKeyConstant key passed through Preconditions.checkNotNullFromProvides, cast to String.
     */
    public static String getKey() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(SavingsOverviewKeyConstant.getKey());
    }
}
