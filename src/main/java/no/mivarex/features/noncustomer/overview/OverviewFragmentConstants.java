/*
 * Holds int fields for the overview screen: a, b and c are filled by the static block, and three
 * drawable resource ids are copied from the app's R class.
 */
package no.mivarex.features.noncustomer.overview;

import strings.StringLookup;

public abstract class OverviewFragmentConstants {
    public static int a;
    public static int b;
    public static int c;

    static {
        // Values are assigned at class load from the string pool.
        StringLookup.initStaticFields(OverviewFragmentConstants.class, 213);
    }
    public static int topBarImage = no.mivarex.minbank.R.drawable.topBarImage;
    public static int promoIcon = no.mivarex.minbank.R.drawable.promoIcon;
    public static int vehicleIcon = no.mivarex.minbank.R.drawable.vehicleIcon;
}
