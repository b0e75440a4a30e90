/*
 * Provides one shared long ConfigConstant, paired with StringLookup entry 4282, with built-in
 * value 1.
 */
package app.remoteconfig2;

import strings.StringLookup;
import app.core.ConfigConstant;

public final class LongConstant1B extends ConfigConstant {
  public static final LongConstant1B INSTANCE = new LongConstant1B();

  private LongConstant1B() {
    super(long.class, StringLookup.lookup(4282), 1L);
  }
}
