package app.remoteconfig2;

import strings.StringLookup;
import app.core.ConfigConstant;

public final class LongConstant300000 extends ConfigConstant {
  public static final LongConstant300000 INSTANCE = new LongConstant300000();

  private LongConstant300000() {
    // This value fits an int, but the L suffix keeps it a long.
    super(long.class, StringLookup.lookup(4433), 300000L);
  }
}
