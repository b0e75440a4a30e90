/*
 * Holds a mutable static requestCode and, when the class loads, calls StringLookup.init with this
 * class and 308.
 */
package no.mivarex.minbank.features.customtablauncher;

import strings.StringLookup;

public abstract class CustomTabLauncherConstants {
   public static int requestCode;

   static {
      StringLookup.init(CustomTabLauncherConstants.class, 308);
   }
}
