/*
 * Provides one shared long ConfigConstant, paired with StringLookup entry 1934, with built-in
 * value 3.
 */
package app.remoteconfig2;

import strings.StringLookup;
import app.core.ConfigConstant;

public final class LongConstant3A extends ConfigConstant {
  public static final LongConstant3A INSTANCE = new LongConstant3A();

  private LongConstant3A() {
    super(long.class, StringLookup.lookup(1934), 3L);
  }
}
