/*
 * Provides one shared long ConfigConstant, paired with StringLookup entry 4274, with built-in
 * value 1.
 */
package app.remoteconfig2;

import strings.StringLookup;
import app.core.ConfigConstant;

public final class LongConstant1A extends ConfigConstant {
  public static final LongConstant1A INSTANCE = new LongConstant1A();

  private LongConstant1A() {
    super(long.class, StringLookup.lookup(4274), 1L);
  }
}
