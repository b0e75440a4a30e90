package no.mivarex.minbank.features.accountcondition;

import providers.ArgumentsProvider;

import arguments.ArgumentsLookup;

public abstract class AccountConditionLookup implements ArgumentsProvider {
   public static String getLookupValue() {
      // The stored value is cast to String. A value of another type throws ClassCastException.
      return (String)ArgumentsLookup.get(AccountConditionKeys.getLookupKey());
   }
}
