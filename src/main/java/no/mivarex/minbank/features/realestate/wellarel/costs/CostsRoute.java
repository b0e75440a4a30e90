package no.mivarex.minbank.features.realestate.wellarel.costs;

public abstract class CostsRoute implements fe.a_2 {
    /**
     * The cast assumes ae.d_2.d returns a String; any other type throws ClassCastException.
     */
    public static String getRoute() {
        return (String) ae.d_2.d(CostsRouteKeys.getRouteKey());
    }
}
