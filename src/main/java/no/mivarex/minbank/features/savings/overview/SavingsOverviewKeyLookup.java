package no.mivarex.minbank.features.savings.overview;

public abstract class SavingsOverviewKeyLookup implements fe.a_2 {
    /**
     * Returns the SavingsOverviewKeyConstant key passed through ae.d_2.d, cast to String.
     */
    public static String getKey() {
        return (String) ae.d_2.d(SavingsOverviewKeyConstant.getKey());
    }
}
