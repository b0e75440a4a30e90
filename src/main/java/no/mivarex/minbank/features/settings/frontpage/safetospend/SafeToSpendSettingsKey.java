/*
 * Supplies a key string read by index from the shared string table.
 */
package no.mivarex.minbank.features.settings.frontpage.safetospend;

import strings.StringLookup;

public abstract class SafeToSpendSettingsKey {

  public static String getKey() {
    return StringLookup.get(5038);
  }
}
