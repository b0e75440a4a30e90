/*
 * Provides one shared String ConfigConstant, paired with StringLookup entry 4352, holding a phone
 * number in international format.
 */
package app.remoteconfig2;

import strings.StringLookup;
import app.core.ConfigConstant;

public final class SupportPhoneNumber extends ConfigConstant {
  public static final SupportPhoneNumber INSTANCE = new SupportPhoneNumber();

  private SupportPhoneNumber() {
    super(String.class, StringLookup.lookup(4352), "+4712345678");
  }
}
