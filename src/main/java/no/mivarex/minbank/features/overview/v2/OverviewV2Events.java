/*
 * Event type for the v2 overview, with one stateless singleton variant whose equality depends only
 * on its type.
 */
package no.mivarex.minbank.features.overview.v2;

import strings.StringLookup;

public interface OverviewV2Events {
  final class OverviewV2EventsEmpty implements OverviewV2Events {
    public static final OverviewV2EventsEmpty INSTANCE = new OverviewV2EventsEmpty();

    private OverviewV2EventsEmpty() {
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof OverviewV2EventsEmpty)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // Every OverviewV2EventsEmpty compares equal, so all of them must share one constant hash.
      return 1923277519;
    }

    @Override
    public String toString() {
      return StringLookup.get(12583);
    }
  }
}
