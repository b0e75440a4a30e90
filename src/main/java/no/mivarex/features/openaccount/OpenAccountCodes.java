/*
 * Static requestCode and resultCode ints, plus a StringLookup.initFields call with index 167 at
 * class initialization.
 */
package no.mivarex.features.openaccount;

import strings.StringLookup;

public abstract class OpenAccountCodes {
  public static int requestCode;

  public static int resultCode;

  static {
    StringLookup.initFields(OpenAccountCodes.class, 167);
  }
}
