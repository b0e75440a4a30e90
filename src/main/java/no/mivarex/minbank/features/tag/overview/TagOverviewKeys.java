/*
 * Returns a fixed key string from the shared string table, which TagOverviewLabels passes on.
 */
package no.mivarex.minbank.features.tag.overview;

import strings.StringLookup;

public abstract class TagOverviewKeys {
  public static String key() {
    return StringLookup.get(11895);
  }
}
