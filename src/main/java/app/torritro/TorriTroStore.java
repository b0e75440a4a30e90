package app.torritro;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

/**
 * Provides the value of TorriTroStrings
 */
public abstract class TorriTroStore implements Factory {
  /**
   * The cast throws ClassCastException if Preconditions.checkNotNullFromProvides returns anything other than a String or null.
   */
  public static String provide() {
    String value = TorriTroStrings.value();
    return Preconditions.checkNotNullFromProvides(value);
  }
}
