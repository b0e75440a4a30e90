/*
 * Returns CustomTabLauncherKeys.getKey() after Dagger's provides null check, which throws if the
 * key is null.
 */
package no.mivarex.minbank.features.customtablauncher;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class CustomTabLauncherKeyHolder implements Factory {
   public static final String getKey() {
      return Preconditions.checkNotNullFromProvides(CustomTabLauncherKeys.getKey());
   }
}
