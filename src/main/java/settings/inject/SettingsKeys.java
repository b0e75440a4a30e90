/*
 * Provides the settings key string, read from StringLookup on each call.
 */
package settings.inject;

import strings.StringLookup;

public abstract class SettingsKeys {
   public static String getSettingsKey() {
      return StringLookup.lookup(4356);
   }
}
