/*
 * Returns the vehicle detail key, a fixed string read from StringLookup by index.
 */
package no.mivarex.minbank.features.vehicle;

import strings.StringLookup;

public abstract class VehicleDetailKeys {
  public static String getKey() {
    return StringLookup.lookup(10320);
  }
}
