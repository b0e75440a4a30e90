/*
 * Provides one shared long ConfigConstant, paired with StringLookup entry 4381, with built-in
 * value 7776000 as a long.
 */
package app.remoteconfig2;

import strings.StringLookup;
import app.core.ConfigConstant;

public final class LongConstant7776000 extends ConfigConstant {
  public static final LongConstant7776000 INSTANCE = new LongConstant7776000();

  private LongConstant7776000() {
    super(long.class, StringLookup.lookup(4381), 7776000L);
  }
}
