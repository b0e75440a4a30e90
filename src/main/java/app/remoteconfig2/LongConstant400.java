/*
 * Provides one shared long ConfigConstant, paired with StringLookup entry 1398, with built-in
 * value 400.
 */
package app.remoteconfig2;

import strings.StringLookup;
import app.core.ConfigConstant;

public final class LongConstant400 extends ConfigConstant {
  public static final LongConstant400 INSTANCE = new LongConstant400();

  private LongConstant400() {
    super(long.class, StringLookup.lookup(1398), 400L);
  }
}
