package no.mivarex.minbank.features.vehicle;

/**
 * Supplies the VehicleStatusKeys key through Dagger's null check for provided values, failing fast
 * on null.
 */
public abstract class VehicleStatusResolver
implements dagger.internal.Factory {
  public static String resolveKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(VehicleStatusKeys.getKey());
  }
}
