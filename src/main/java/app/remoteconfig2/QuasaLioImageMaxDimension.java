/*
 * Provides one shared long ConfigConstant, paired with StringLookup entry 4407, with built-in
 * value 1281 as a long.
 */
package app.remoteconfig2;

import strings.StringLookup;
import app.core.ConfigConstant;

public final class QuasaLioImageMaxDimension extends ConfigConstant {
  public static final QuasaLioImageMaxDimension INSTANCE = new QuasaLioImageMaxDimension();

  private QuasaLioImageMaxDimension() {
    super(long.class, StringLookup.lookup(4407), 1281L);
  }
}
