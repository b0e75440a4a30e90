/*
 * Exposes the DetailsKeys string through Dagger's provision check, which throws rather than
 * handing back null.
 */
package no.mivarex.features.openaccount.details;

public abstract class DetailsSettings implements dagger.internal.Factory {
  public static String getStoredValue() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(DetailsKeys.getKey());
  }
}
