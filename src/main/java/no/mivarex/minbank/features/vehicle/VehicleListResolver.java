package no.mivarex.minbank.features.vehicle;

public abstract class VehicleListResolver
implements fe.a_2 {
  public static String resolveKey() {
    // Cast to String; throws ClassCastException on any other result.
    return (String)ae.d_2.d(VehicleListKeys.getKey());
  }
}
