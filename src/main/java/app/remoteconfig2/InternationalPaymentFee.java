/*
 * Provides one shared long ConfigConstant, paired with StringLookup entry 4361, carrying the value
 * 30 as a long.
 */
package app.remoteconfig2;

import strings.StringLookup;
import app.core.ConfigConstant;

public final class InternationalPaymentFee extends ConfigConstant {
  public static final InternationalPaymentFee INSTANCE = new InternationalPaymentFee();

  private InternationalPaymentFee() {
    super(long.class, StringLookup.lookup(4361), 30L);
  }
}
