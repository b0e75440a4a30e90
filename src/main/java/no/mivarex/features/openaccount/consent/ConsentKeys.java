/*
 * Returns the string that StringLookup holds at one fixed index, for use as a key.
 */
package no.mivarex.features.openaccount.consent;

import strings.StringLookup;

public abstract class ConsentKeys {
  public static String getKey() {
    return StringLookup.lookup(675);
  }
}
