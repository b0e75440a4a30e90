package app.remoteconfig2;

import strings.StringLookup;
import app.core.ConfigConstant;

public final class FloatConstant05B extends ConfigConstant {
  public static final FloatConstant05B INSTANCE = new FloatConstant05B();

  private FloatConstant05B() {
    // .5f is exactly representable as a float, unlike 0.9f.
    super(float.class, StringLookup.lookup(4422), .5f);
  }
}
