/*
 * Provides one shared float ConfigConstant, paired with StringLookup entry 4395, with value 0.5,
 * the same as the amount threshold.
 */
package app.remoteconfig2;

import strings.StringLookup;
import app.core.ConfigConstant;

public final class QuasaLioDueDateThreshold extends ConfigConstant {
  public static final QuasaLioDueDateThreshold INSTANCE = new QuasaLioDueDateThreshold();

  private QuasaLioDueDateThreshold() {
    super(float.class, StringLookup.lookup(4395), .5f);
  }
}
