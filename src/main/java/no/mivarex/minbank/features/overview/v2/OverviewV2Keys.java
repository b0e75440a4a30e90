/*
 * Supplies a key string taken from StringLookup at a fixed index.
 */
package no.mivarex.minbank.features.overview.v2;

import strings.StringLookup;

public abstract class OverviewV2Keys {
  public static String getKey() {
    return StringLookup.get(3556);
  }
}
