/*
 * Provides one shared long ConfigConstant, paired with StringLookup entry 4286, with built-in
 * value 2750.
 */
package app.remoteconfig2;

import strings.StringLookup;
import app.core.ConfigConstant;

public final class LongConstant2750 extends ConfigConstant {
  public static final LongConstant2750 INSTANCE = new LongConstant2750();

  private LongConstant2750() {
    super(long.class, StringLookup.lookup(4286), 2750L);
  }
}
