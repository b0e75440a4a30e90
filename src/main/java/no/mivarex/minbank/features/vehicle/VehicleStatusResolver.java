package no.mivarex.minbank.features.vehicle;

public abstract class VehicleStatusResolver
implements dagger.internal.Factory {
  public static String resolveKey() {
    // Cast to String; throws ClassCastException if Preconditions.checkNotNullFromProvides returns something else.
    return (String)dagger.internal.Preconditions.checkNotNullFromProvides(VehicleStatusKeys.getKey());
  }
}
