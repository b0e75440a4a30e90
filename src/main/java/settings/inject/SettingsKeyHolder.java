package settings.inject;

import ae.d_2;

import fe.a_2;

public abstract class SettingsKeyHolder implements a_2 {
   /**
    * The cast throws ClassCastException if a non-String value comes back.
    */
   public static String getSettingsKeyValue() {
      String key = (String) d_2.d(SettingsKeys.getSettingsKey());
      return key;
   }
}
