/*
 * Provides one shared String ConfigConstant, paired with StringLookup entry 4253, whose value is a
 * Google Play store listing address.
 */
package app.remoteconfig2;

import strings.StringLookup;
import app.core.ConfigConstant;

public final class PlayStoreUrl extends ConfigConstant {
  public static final PlayStoreUrl INSTANCE = new PlayStoreUrl();

  private PlayStoreUrl() {
    super(String.class, StringLookup.lookup(4253), "https://play.google.com/store/apps/details?id=com.example.mobilebank");
  }
}
