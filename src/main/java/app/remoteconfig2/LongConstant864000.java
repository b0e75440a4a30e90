/*
 * Provides one shared long ConfigConstant, paired with StringLookup entry 4390, with built-in
 * value 864000 as a long.
 */
package app.remoteconfig2;

import strings.StringLookup;
import app.core.ConfigConstant;

public final class LongConstant864000 extends ConfigConstant {
  public static final LongConstant864000 INSTANCE = new LongConstant864000();

  private LongConstant864000() {
    super(long.class, StringLookup.lookup(4390), 864000L);
  }
}
