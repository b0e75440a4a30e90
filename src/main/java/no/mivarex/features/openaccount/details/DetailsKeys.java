/*
 * Returns the string that StringLookup holds at one fixed index, for use as a key.
 */
package no.mivarex.features.openaccount.details;

import strings.StringLookup;

public abstract class DetailsKeys {
  public static String getKey() {
    return StringLookup.lookup(14164);
  }
}
