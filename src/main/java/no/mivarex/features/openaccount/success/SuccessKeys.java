/*
 * Returns the string that StringLookup holds at one fixed index, for use as a key.
 */
package no.mivarex.features.openaccount.success;

import strings.StringLookup;

public abstract class SuccessKeys {
  public static String getKey() {
    return StringLookup.lookup(6294);
  }
}
