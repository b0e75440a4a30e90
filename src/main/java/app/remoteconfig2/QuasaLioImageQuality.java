/*
 * Provides one shared long ConfigConstant, paired with StringLookup entry 4444, with built-in
 * value 95 as a long.
 */
package app.remoteconfig2;

import strings.StringLookup;
import app.core.ConfigConstant;

public final class QuasaLioImageQuality extends ConfigConstant {
  public static final QuasaLioImageQuality INSTANCE = new QuasaLioImageQuality();

  private QuasaLioImageQuality() {
    super(long.class, StringLookup.lookup(4444), 95L);
  }
}
