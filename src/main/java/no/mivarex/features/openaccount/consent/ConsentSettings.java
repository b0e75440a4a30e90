package no.mivarex.features.openaccount.consent;

public abstract class ConsentSettings implements fe.a_2 {
  /**
   * A stored null comes back as null. A non-String value throws ClassCastException.
   */
  public static String getStoredValue() {
    return (String) ae.d_2.d(ConsentKeys.getKey());
  }
}
