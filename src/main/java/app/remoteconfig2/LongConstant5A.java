package app.remoteconfig2;

import strings.StringLookup;
import app.core.ConfigConstant;

public final class LongConstant5A extends ConfigConstant {
  public static final LongConstant5A INSTANCE = new LongConstant5A();

  /**
   * The private constructor makes INSTANCE the only object of this class.
   */
  private LongConstant5A() {
    super(long.class, StringLookup.lookup(355), 5L);
  }
}
