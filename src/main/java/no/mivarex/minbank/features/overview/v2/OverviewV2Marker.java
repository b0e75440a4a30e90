/*
 * Singleton marker value: equals accepts any OverviewV2Marker and the hash is constant, so it acts
 * as one value in maps and comparisons.
 */
package no.mivarex.minbank.features.overview.v2;

import strings.StringLookup;

public final class OverviewV2Marker {
  public static final OverviewV2Marker INSTANCE = new OverviewV2Marker();

  private OverviewV2Marker() {
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof OverviewV2Marker)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    return -159747624;
  }

  @Override
  public String toString() {
    // The text comes from StringLookup, not from any field.
    return StringLookup.get(3480);
  }
}
