/*
 * Supplies one shared ConfigConstant tagged CONSTANT_MIN_PLATFORM_VERSION whose value is a
 * ConfigResponse.ConstantMinPlatformVersion built in place, holding a number and bilingual notice
 * texts telling users on an old Android release that they will lose mobile access but keep web
 * access.
 */
package app.remoteconfig2;

import no.mivarex.common.data.entity.response.remoteconfig.ConfigResponse;

import strings.StringLookup;
import app.core.ConfigConstant;

public final class MinPlatformVersion extends ConfigConstant {
  public static final MinPlatformVersion INSTANCE = new MinPlatformVersion();

  /**
   * Argument order is the number 24, a string from StringLookup entry 4472, then English title,
   * English body, Norwegian title and Norwegian body; the bodies use a newline to split their two
   * paragraphs.
   */
  private MinPlatformVersion() {
    super(
        ConfigResponse.ConstantMinPlatformVersion.class,
        "CONSTANT_MIN_PLATFORM_VERSION",
        new ConfigResponse.ConstantMinPlatformVersion(
            24,
            StringLookup.lookup(4472),
            "You will lose access to Examplebank Mobile Bank",
            "From 9 February you will no longer be able to use the mobile bank on your phone. That's because you have an Android 5 that is no longer supported by our app.\nWe're sorry about that, but you may still access all our banking services in the web version.",
            "Du mister tilgang til Examplebank Mobilbank",
            "Fra 9. februar kan du ikke lenger bruke mobilbanken på telefonen din. Det er fordi du har en Android 5 som ikke lenger støttes av appen vår.\nVi beklager dette, men du vil fortsatt ha tilgang til alle banktjenestene våre i webversjonen."
        )
    );
  }
}
