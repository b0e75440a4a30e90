package no.mivarex.minbank.features.vehicle;

public abstract class VehicleStatusResolver
implements dagger.internal.Factory {
  public static String resolveKey() {
    // Cast to String; throws ClassCastException if ae.d_2.d returns something else.
    return dagger.internal.Preconditions.checkNotNullFromProvides(VehicleStatusKeys.getKey());
  }
}
