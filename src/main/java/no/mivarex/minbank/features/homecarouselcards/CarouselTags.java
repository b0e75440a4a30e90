/*
 * Returns the carousel tag string fetched from the string lookup table.
 */
package no.mivarex.minbank.features.homecarouselcards;

import strings.StringLookup;

public abstract class CarouselTags {
    public static String getTag() {
        return StringLookup.get(9233);
    }
}
