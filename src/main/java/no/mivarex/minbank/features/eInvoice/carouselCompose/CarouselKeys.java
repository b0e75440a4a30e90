/*
 * Supplies a string key looked up from the shared string table.
 */
package no.mivarex.minbank.features.eInvoice.carouselCompose;

import strings.StringLookup;

public abstract class CarouselKeys {
    public static String key(){
        return StringLookup.get(7304);
    }
}
