package no.mivarex.minbank.features.vehicle;

public abstract class VehicleStatusResolver
implements fe.a_2 {
  public static String resolveKey() {
    // Cast to String; throws ClassCastException if ae.d_2.d returns something else.
    return (String)ae.d_2.d(VehicleStatusKeys.getKey());
  }
}
