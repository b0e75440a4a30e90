/*
 * Provides one shared long ConfigConstant, paired with StringLookup entry 4297, with built-in
 * value 10.
 */
package app.remoteconfig2;

import strings.StringLookup;
import app.core.ConfigConstant;

public final class LongConstant10B extends ConfigConstant {
  public static final LongConstant10B INSTANCE = new LongConstant10B();

  private LongConstant10B() {
    super(long.class, StringLookup.lookup(4297), 10L);
  }
}
