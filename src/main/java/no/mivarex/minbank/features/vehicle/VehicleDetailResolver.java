/*
 * Supplies the VehicleDetailKeys key through Dagger's null check for provided values, failing fast
 * on null.
 */
package no.mivarex.minbank.features.vehicle;

public abstract class VehicleDetailResolver
implements dagger.internal.Factory {
  public static String resolveKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(VehicleDetailKeys.getKey());
  }
}
