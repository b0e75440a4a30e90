/*
 * Gives CostsRoute its route key, read from StringLookup by index.
 */
package no.mivarex.minbank.features.realestate.wellarel.costs;

import strings.StringLookup;

public abstract class CostsRouteKeys {
   public static String getRouteKey() {
             return StringLookup.get(3235);
    }
}
