/*
 * Provides one shared String ConfigConstant, paired with StringLookup entry 1132, holding a
 * relative path that ends in a slash.
 */
package app.remoteconfig2;

import strings.StringLookup;
import app.core.ConfigConstant;

public final class ReIdentificationPath extends ConfigConstant {
  public static final ReIdentificationPath INSTANCE = new ReIdentificationPath();

  private ReIdentificationPath() {
    super(String.class, StringLookup.lookup(1132), "/segp/apps/besok-re-identification/");
  }
}
