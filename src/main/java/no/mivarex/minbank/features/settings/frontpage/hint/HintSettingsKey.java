/*
 * Supplies a key string read by index from the shared string table.
 */
package no.mivarex.minbank.features.settings.frontpage.hint;

import strings.StringLookup;

public abstract class HintSettingsKey {

  public static String getKey() {
    return StringLookup.get(7647);
  }
}
