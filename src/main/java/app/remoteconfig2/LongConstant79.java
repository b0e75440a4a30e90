/*
 * Provides one shared long ConfigConstant, paired with StringLookup entry 4426, with built-in
 * value 79.
 */
package app.remoteconfig2;

import strings.StringLookup;
import app.core.ConfigConstant;

public final class LongConstant79 extends ConfigConstant {
  public static final LongConstant79 INSTANCE = new LongConstant79();

  private LongConstant79() {
    super(long.class, StringLookup.lookup(4426), 79L);
  }
}
