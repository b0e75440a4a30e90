package no.mivarex.minbank.features.tag.overview;

import ae.d_2;
import fe.a_2;

public abstract class TagOverviewLabels implements a_2 {
  public static String label() {
    // Uses the key from TagOverviewKeys. A non-String result throws ClassCastException at this
    // cast.
    return (String) d_2.d(TagOverviewKeys.key());
  }
}
