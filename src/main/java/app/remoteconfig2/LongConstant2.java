/*
 * Provides one shared long ConfigConstant, paired with StringLookup entry 4269, with built-in
 * value 2.
 */
package app.remoteconfig2;

import strings.StringLookup;
import app.core.ConfigConstant;

public final class LongConstant2 extends ConfigConstant {
  public static final LongConstant2 INSTANCE = new LongConstant2();

  private LongConstant2() {
    super(long.class, StringLookup.lookup(4269), 2L);
  }
}
