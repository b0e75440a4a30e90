package app.remoteconfig2;

import strings.StringLookup;
import app.core.ConfigConstant;

public final class LongConstant95 extends ConfigConstant {
  public static final LongConstant95 INSTANCE = new LongConstant95();

  private LongConstant95() {
    // The private constructor makes INSTANCE the only object of this class.
    super(long.class, StringLookup.lookup(4444), 95L);
  }
}
