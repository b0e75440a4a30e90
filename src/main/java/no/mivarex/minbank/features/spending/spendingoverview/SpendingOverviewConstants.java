/*
 * Supplies one string fetched from StringLookup under a fixed key.
 */
package no.mivarex.minbank.features.spending.spendingoverview;

import strings.StringLookup;

public abstract class SpendingOverviewConstants {
    public static String value() { return StringLookup.get(4627); }
}
