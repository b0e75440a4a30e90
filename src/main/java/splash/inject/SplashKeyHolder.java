package splash.inject;

import ae.d_2;

import fe.a_2;

public abstract class SplashKeyHolder implements a_2 {
   /**
    * The cast throws ClassCastException if a non-String value comes back.
    */
   public static String getSplashKeyValue() {
      String key = (String) d_2.d(SplashKeys.getSplashKey());
      return key;
   }
}
