/*
 * Gives TermsRoute its route key, read from StringLookup by index.
 */
package no.mivarex.minbank.features.realestate.wellarel.terms;

import strings.StringLookup;

public abstract class TermsRouteKeys {
    public static String getRouteKey() {
        return StringLookup.get(10639);
    }
}
