package no.mivarex.minbank.features.payments.agreements.directdebit;

public abstract class DirectDebitLocalizedStrings implements fe.a_2 {
  public static String getLocalizedDirectDebitText() {
    // Assumes the value stored under this key is a String; any other type throws
    // ClassCastException.
    return (String) ae.d_2.d(DirectDebitKeysKt.getDirectDebitKey());
  }
}
