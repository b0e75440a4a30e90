/*
 * Supplies a fixed key string that StringLookup returns for an id.
 */
package no.mivarex.minbank.features.overview;

import strings.StringLookup;

public abstract class OverviewSectionKey {

    public static String getKey() {
        return StringLookup.get(13777);
    }
}
