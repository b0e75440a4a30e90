package no.mivarex.minbank.features.vehicle;

import strings.StringLookup;

/**
 * Returns the vehicle list key, a fixed string read from StringLookup by index.
 */
public abstract class VehicleListKeys {
  public static String getKey() {
    return StringLookup.lookup(6157);
  }
}
