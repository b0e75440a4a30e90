package no.mivarex.minbank.features.vehicle;

public abstract class VehicleDetailResolver
implements fe.a_2 {
  public static String resolveKey() {
    // Cast to String; any other result type throws ClassCastException.
    return (String)ae.d_2.d(VehicleDetailKeys.getKey());
  }
}
