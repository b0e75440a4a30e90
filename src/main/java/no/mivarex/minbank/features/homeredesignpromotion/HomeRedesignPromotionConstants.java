/*
 * Holds three int fields that StringLookup fills in the static block, which runs before any field
 * is first read.
 */
package no.mivarex.minbank.features.homeredesignpromotion;

import strings.StringLookup;

public abstract class HomeRedesignPromotionConstants {

    public static int firstIndex;

    public static int secondIndex;

    public static int thirdIndex;

    static {
        StringLookup.initFields(HomeRedesignPromotionConstants.class, 191);
    }
}
