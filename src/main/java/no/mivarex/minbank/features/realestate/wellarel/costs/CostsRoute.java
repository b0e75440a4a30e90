package no.mivarex.minbank.features.realestate.wellarel.costs;

public abstract class CostsRoute implements dagger.internal.Factory {
    /**
     * The cast assumes Preconditions.checkNotNullFromProvides returns a String; any other type throws ClassCastException.
     */
    public static String getRoute() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(CostsRouteKeys.getRouteKey());
    }
}
