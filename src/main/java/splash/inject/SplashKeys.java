/*
 * Provides the splash key string, read from StringLookup on each call.
 */
package splash.inject;

import strings.StringLookup;

public abstract class SplashKeys {
   public static String getSplashKey() {
      return StringLookup.lookup(10810);
   }
}
