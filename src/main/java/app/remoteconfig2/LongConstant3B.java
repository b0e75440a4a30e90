/*
 * Provides one shared long ConfigConstant, paired with StringLookup entry 4319, with built-in
 * value 3.
 */
package app.remoteconfig2;

import strings.StringLookup;
import app.core.ConfigConstant;

public final class LongConstant3B extends ConfigConstant {
  public static final LongConstant3B INSTANCE = new LongConstant3B();

  private LongConstant3B() {
    super(long.class, StringLookup.lookup(4319), 3L);
  }
}
