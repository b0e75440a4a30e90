/*
 * Returns the key string that StringLookup.get yields for 9349.
 */
package no.mivarex.minbank.features.customtablauncher;

import strings.StringLookup;

public abstract class CustomTabLauncherKeys {
   public static final String getKey() {
      return StringLookup.get(9349);
   }
}
