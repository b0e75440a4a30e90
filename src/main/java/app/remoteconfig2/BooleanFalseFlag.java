/*
 * Provides one shared boolean ConfigConstant, paired with StringLookup entry 2416, whose built-in
 * value is false.
 */
package app.remoteconfig2;

import strings.StringLookup;
import app.core.ConfigConstant;

public final class BooleanFalseFlag extends ConfigConstant {
  public static final BooleanFalseFlag INSTANCE = new BooleanFalseFlag();

  private BooleanFalseFlag() {
    super(boolean.class, StringLookup.lookup(2416), false);
  }
}
