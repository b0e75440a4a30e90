/*
 * Exposes the SuccessKeys string through Dagger's provision check, which throws rather than
 * handing back null.
 */
package no.mivarex.features.openaccount.success;

public abstract class SuccessSettings implements dagger.internal.Factory {
  public static String getStoredValue() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(SuccessKeys.getKey());
  }
}
