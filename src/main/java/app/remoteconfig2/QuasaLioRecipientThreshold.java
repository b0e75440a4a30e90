/*
 * Provides one shared float ConfigConstant, paired with StringLookup entry 4368, with value 0.9,
 * above the other two thresholds.
 */
package app.remoteconfig2;

import strings.StringLookup;
import app.core.ConfigConstant;

public final class QuasaLioRecipientThreshold extends ConfigConstant {
  public static final QuasaLioRecipientThreshold INSTANCE = new QuasaLioRecipientThreshold();

  private QuasaLioRecipientThreshold() {
    super(float.class, StringLookup.lookup(4368), 0.9f);
  }
}
