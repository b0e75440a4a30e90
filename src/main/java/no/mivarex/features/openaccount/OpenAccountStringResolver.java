/*
 * Returns OpenAccountTextKeys.getTextKey(), throwing NullPointerException through Dagger's
 * provides-method null check if that value is null.
 */
package no.mivarex.features.openaccount;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class OpenAccountStringResolver implements Factory {
  public static String resolveText() {
    return Preconditions.checkNotNullFromProvides(OpenAccountTextKeys.getTextKey());
  }
}
