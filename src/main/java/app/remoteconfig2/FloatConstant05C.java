package app.remoteconfig2;

import strings.StringLookup;
import app.core.ConfigConstant;

public final class FloatConstant05C extends ConfigConstant {
  public static final FloatConstant05C INSTANCE = new FloatConstant05C();

  private FloatConstant05C() {
    // The f suffix makes this leading-dot literal a float, not a double.
    super(float.class, StringLookup.lookup(4395), .5f);
  }
}
