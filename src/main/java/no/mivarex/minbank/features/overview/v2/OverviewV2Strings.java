package no.mivarex.minbank.features.overview.v2;

public abstract class OverviewV2Strings implements fe.a_2 {
  public static String getText() {
    // The cast assumes the value stored under this key is a String; any other type throws
    // ClassCastException.
    return (String) ae.d_2.d(OverviewV2Keys.getKey());
  }
}
