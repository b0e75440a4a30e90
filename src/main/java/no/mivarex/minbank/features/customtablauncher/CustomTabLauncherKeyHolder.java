package no.mivarex.minbank.features.customtablauncher;

import ae.d_2;

import fe.a_2;

public abstract class CustomTabLauncherKeyHolder implements a_2 {
   public static final String getKey() {
      // Throws ClassCastException if the wrapped call yields something other than a String.
      return (String)d_2.d(CustomTabLauncherKeys.getKey());
   }
}
