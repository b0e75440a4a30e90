package app.remoteconfig2;

import strings.StringLookup;
import app.core.ConfigConstant;

public final class LongConstant30 extends ConfigConstant {
  public static final LongConstant30 INSTANCE = new LongConstant30();

  private LongConstant30() {
    // This is the only instance, because the constructor is private.
    super(long.class, StringLookup.lookup(4361), 30L);
  }
}
