package app.remoteconfig2;

import strings.StringLookup;
import app.core.ConfigConstant;

public final class LongConstant1281 extends ConfigConstant {
  public static final LongConstant1281 INSTANCE = new LongConstant1281();

  private LongConstant1281() {
    // The L suffix keeps the value a long, matching long.class.
    super(long.class, StringLookup.lookup(4407), 1281L);
  }
}
