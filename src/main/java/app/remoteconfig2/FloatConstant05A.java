package app.remoteconfig2;

import strings.StringLookup;
import app.core.ConfigConstant;

public final class FloatConstant05A extends ConfigConstant {
  public static final FloatConstant05A INSTANCE = new FloatConstant05A();

  private FloatConstant05A() {
    // Same .5f as FloatConstant05B and FloatConstant05C, each under its own key.
    super(float.class, StringLookup.lookup(4416), .5f);
  }
}
