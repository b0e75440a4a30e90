/*
 * Hands out the OverviewV2Keys key and fails fast through Dagger's provides null check if the key
 * is null.
 */
package no.mivarex.minbank.features.overview.v2;

public abstract class OverviewV2Strings implements dagger.internal.Factory {
  public static String getText() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(OverviewV2Keys.getKey());
  }
}
