package app.torritro;

import fe.a_2;

import ae.d_2;

/**
 * Provides the value of TorriTroStrings
 */
public abstract class TorriTroStore implements a_2 {
  /**
   * The cast throws ClassCastException if d_2.d returns anything other than a String or null.
   */
  public static String provide() {
    String value = TorriTroStrings.value();
    return (String) d_2.d(value);
  }
}
