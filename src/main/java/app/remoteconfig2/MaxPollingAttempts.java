/*
 * Provides one shared long ConfigConstant with value 5, paired with StringLookup entry 355 rather
 * than 1674.
 */
package app.remoteconfig2;

import strings.StringLookup;
import app.core.ConfigConstant;

public final class MaxPollingAttempts extends ConfigConstant {
  public static final MaxPollingAttempts INSTANCE = new MaxPollingAttempts();

  private MaxPollingAttempts() {
    super(long.class, StringLookup.lookup(355), 5L);
  }
}
