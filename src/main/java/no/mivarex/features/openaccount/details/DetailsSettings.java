package no.mivarex.features.openaccount.details;

public abstract class DetailsSettings implements fe.a_2 {
  public static String getStoredValue() {
    // Null passes through the cast. A non-String value throws ClassCastException.
    return (String) ae.d_2.d(DetailsKeys.getKey());
  }
}
