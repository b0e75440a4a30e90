package app.torritro;

import strings.StringLookup;

/**
 * Resolves an encoded string through StringLookup
 */
public abstract class TorriTroStrings {
  /**
   * Performs the lookup on every call; nothing is cached here.
   */
  public static String value() {
    return StringLookup.get(6164);
  }
}
