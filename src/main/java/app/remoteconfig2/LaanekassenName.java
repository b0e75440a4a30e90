/*
 * Provides one shared String ConfigConstant, paired with StringLookup entry 4454, holding a fixed
 * identifier string.
 */
package app.remoteconfig2;

import strings.StringLookup;
import app.core.ConfigConstant;

public final class LaanekassenName extends ConfigConstant {
  public static final LaanekassenName INSTANCE = new LaanekassenName();

  private LaanekassenName() {
    super(String.class, StringLookup.lookup(4454), "DNB_NO_Laanekassen");
  }
}
