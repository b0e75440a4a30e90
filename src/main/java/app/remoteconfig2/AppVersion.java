/*
 * Exposes one shared String ConfigConstant, built from StringLookup entry 2177 and the literal
 * 5.2.2.
 */
package app.remoteconfig2;

import strings.StringLookup;
import app.core.ConfigConstant;

public final class AppVersion extends ConfigConstant {
  public static final AppVersion INSTANCE = new AppVersion();

  private AppVersion() {
    super(String.class, StringLookup.lookup(2177), "5.2.2");
  }
}
