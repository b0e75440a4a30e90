/*
 * Supplies the settings key from SettingsKeys, throwing NullPointerException if that provider
 * returns null.
 */
package settings.inject;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class SettingsKeyHolder implements Factory {
   public static String getSettingsKeyValue() {
      return Preconditions.checkNotNullFromProvides(SettingsKeys.getSettingsKey());
   }
}
