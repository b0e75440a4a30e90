/*
 * Provides one shared float ConfigConstant, paired with StringLookup entry 890, with built-in
 * value 0.95.
 */
package app.remoteconfig2;

import strings.StringLookup;
import app.core.ConfigConstant;

public final class FloatConstant095 extends ConfigConstant {
  public static final FloatConstant095 INSTANCE = new FloatConstant095();

  private FloatConstant095() {
    super(float.class, StringLookup.lookup(890), 0.95f);
  }
}
