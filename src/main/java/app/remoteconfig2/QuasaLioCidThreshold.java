package app.remoteconfig2;

import strings.StringLookup;
import app.core.ConfigConstant;

public final class QuasaLioCidThreshold extends ConfigConstant {
  public static final QuasaLioCidThreshold INSTANCE = new QuasaLioCidThreshold();

  private QuasaLioCidThreshold() {
    // Same .5f as QuasaLioAmountThreshold and QuasaLioDueDateThreshold, each under its own key.
    super(float.class, StringLookup.lookup(4416), .5f);
  }
}
