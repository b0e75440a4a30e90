/*
 * Supplies the key from AccountConditionKeys as a provided value and fails through
 * checkNotNullFromProvides if it is null.
 */
package no.mivarex.minbank.features.accountcondition;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public abstract class AccountConditionLookup implements Factory {
   public static String getLookupValue() {
      return Preconditions.checkNotNullFromProvides(AccountConditionKeys.getLookupKey());
   }
}
