/*
 * Returns a lookup key string taken from StringLookup.
 */
package no.mivarex.minbank.features.accountcondition;

import strings.StringLookup;

public abstract class AccountConditionKeys {
   public static String getLookupKey() {
      return StringLookup.lookup(1915);
   }
}
