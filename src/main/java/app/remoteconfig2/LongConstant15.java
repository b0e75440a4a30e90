/*
 * Provides one shared long ConfigConstant, paired with StringLookup entry 4214, with built-in
 * value 15.
 */
package app.remoteconfig2;

import strings.StringLookup;
import app.core.ConfigConstant;

public final class LongConstant15 extends ConfigConstant {
  public static final LongConstant15 INSTANCE = new LongConstant15();

  private LongConstant15() {
    super(long.class, StringLookup.lookup(4214), 15L);
  }
}
