package no.mivarex.minbank.features.vehicle;

/**
 * Supplies the VehicleListKeys key through Dagger's null check for provided values, failing fast
 * on null.
 */
public abstract class VehicleListResolver
implements dagger.internal.Factory {
  public static String resolveKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(VehicleListKeys.getKey());
  }
}
