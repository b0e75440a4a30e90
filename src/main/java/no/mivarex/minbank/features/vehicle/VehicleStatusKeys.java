package no.mivarex.minbank.features.vehicle;

import strings.StringLookup;

/**
 * Returns the vehicle status key, a fixed string read from StringLookup by index.
 */
public abstract class VehicleStatusKeys {
  public static String getKey() {
    return StringLookup.lookup(10821);
  }
}
