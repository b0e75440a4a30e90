/*
 * Returns the tag string, read from the shared string lookup.
 */
package ralrinex;

import strings.StringLookup;

public abstract class BalanceConstants {
   public static String getTag() {
      return StringLookup.get(13573);
   }
}
