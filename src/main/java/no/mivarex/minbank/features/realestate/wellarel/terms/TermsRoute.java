package no.mivarex.minbank.features.realestate.wellarel.terms;

public abstract class TermsRoute implements fe.a_2 {
    /**
     * The cast assumes ae.d_2.d returns a String; anything else throws ClassCastException.
     */
    public static String getRoute() {
        return (String) ae.d_2.d(TermsRouteKeys.getRouteKey());
    }
}
