/*
 * Supplies the splash key from SplashKeys, throwing NullPointerException if that provider returns
 * null.
 */
package splash.inject;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class SplashKeyHolder implements Factory {
   public static String getSplashKeyValue() {
      return Preconditions.checkNotNullFromProvides(SplashKeys.getSplashKey());
   }
}
