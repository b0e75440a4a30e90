/*
 * Provides one shared long ConfigConstant, paired with StringLookup entry 4433, with built-in
 * value 300000 as a long.
 */
package app.remoteconfig2;

import strings.StringLookup;
import app.core.ConfigConstant;

public final class MaxPaymentAmount extends ConfigConstant {
  public static final MaxPaymentAmount INSTANCE = new MaxPaymentAmount();

  private MaxPaymentAmount() {
    super(long.class, StringLookup.lookup(4433), 300000L);
  }
}
