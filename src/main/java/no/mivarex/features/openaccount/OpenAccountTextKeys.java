/*
 * Returns the string that StringLookup.lookup gives for entry 1778, looked up on each call.
 */
package no.mivarex.features.openaccount;

import strings.StringLookup;

public abstract class OpenAccountTextKeys {
  public static String getTextKey() {
    return StringLookup.lookup(1778);
  }
}
