package app.remoteconfig2;

import strings.StringLookup;
import app.core.ConfigConstant;

public final class FloatConstant09 extends ConfigConstant {
  public static final FloatConstant09 INSTANCE = new FloatConstant09();

  private FloatConstant09() {
    // Float literal. Note that 0.9f is not exactly 0.9 in binary.
    super(float.class, StringLookup.lookup(4368), 0.9f);
  }
}
