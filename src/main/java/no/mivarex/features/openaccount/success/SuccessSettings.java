package no.mivarex.features.openaccount.success;

public abstract class SuccessSettings implements fe.a_2 {
  public static String getStoredValue() {
    // A stored null is returned as null. A non-String value throws ClassCastException.
    return (String) ae.d_2.d(SuccessKeys.getKey());
  }
}
