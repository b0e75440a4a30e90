package no.mivarex.minbank.features.realestate.wellarel.terms;

public abstract class TermsRoute implements dagger.internal.Factory {
    /**
     * The cast assumes Preconditions.checkNotNullFromProvides returns a String; anything else throws ClassCastException.
     */
    public static String getRoute() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(TermsRouteKeys.getRouteKey());
    }
}
