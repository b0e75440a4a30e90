/*
 * Exposes the tag overview key as a provided value, and checkNotNullFromProvides throws if the
 * lookup yields null.
 */
package no.mivarex.minbank.features.tag.overview;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class TagOverviewLabels implements Factory {
  public static String label() {
    return Preconditions.checkNotNullFromProvides(TagOverviewKeys.key());
  }
}
