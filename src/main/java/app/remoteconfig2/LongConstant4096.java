/*
 * Provides one shared long ConfigConstant, paired with StringLookup entry 658, with built-in value
 * 4096.
 */
package app.remoteconfig2;

import strings.StringLookup;
import app.core.ConfigConstant;

public final class LongConstant4096 extends ConfigConstant {
  public static final LongConstant4096 INSTANCE = new LongConstant4096();

  private LongConstant4096() {
    super(long.class, StringLookup.lookup(658), 4096L);
  }
}
