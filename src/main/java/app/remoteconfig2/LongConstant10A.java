/*
 * Provides one shared long ConfigConstant, paired with StringLookup entry 50, with built-in value
 * 10.
 */
package app.remoteconfig2;

import strings.StringLookup;
import app.core.ConfigConstant;

public final class LongConstant10A extends ConfigConstant {
  public static final LongConstant10A INSTANCE = new LongConstant10A();

  private LongConstant10A() {
    super(long.class, StringLookup.lookup(50), 10L);
  }
}
