/*
 * Provides one shared long ConfigConstant, paired with StringLookup entry 4229, with built-in
 * value 80700 as a long.
 */
package app.remoteconfig2;

import strings.StringLookup;
import app.core.ConfigConstant;

public final class LongConstant80700 extends ConfigConstant {
  public static final LongConstant80700 INSTANCE = new LongConstant80700();

  private LongConstant80700() {
    super(long.class, StringLookup.lookup(4229), 80700L);
  }
}
