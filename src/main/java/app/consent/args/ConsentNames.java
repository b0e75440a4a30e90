/*
 * Returns the consent name as a fixed entry fetched from StringLookup.
 */
package app.consent.args;

import strings.StringLookup;

public abstract class ConsentNames {
   public static String getConsentName() {
      return StringLookup.get(9593);
   }
}
