/*
 * Provides one shared float ConfigConstant, paired with StringLookup entry 4422, with value 0.5,
 * the same as the due-date threshold.
 */
package app.remoteconfig2;

import strings.StringLookup;
import app.core.ConfigConstant;

public final class QuasaLioAmountThreshold extends ConfigConstant {
  public static final QuasaLioAmountThreshold INSTANCE = new QuasaLioAmountThreshold();

  private QuasaLioAmountThreshold() {
    super(float.class, StringLookup.lookup(4422), .5f);
  }
}
