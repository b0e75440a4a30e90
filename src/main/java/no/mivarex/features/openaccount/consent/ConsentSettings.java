/*
 * Exposes the ConsentKeys string through Dagger's provision check, which throws rather than
 * handing back null.
 */
package no.mivarex.features.openaccount.consent;

public abstract class ConsentSettings implements dagger.internal.Factory {
  public static String getStoredValue() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(ConsentKeys.getKey());
  }
}
