package ralrinex;

import arguments.ArgumentsLookup;

import providers.ArgumentsProvider;

public abstract class BalanceStringsBase implements ArgumentsProvider {
   public static String getTagValue() {
      // The argument is cast to String, so another type stored under the tag throws.
      return (String)ArgumentsLookup.getArgument(BalanceConstants.getTag());
   }
}
