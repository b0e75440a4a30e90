/*
 * Returns the BalanceConstants tag; Dagger's provides check throws if that tag is null.
 */
package ralrinex;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class BalanceStringsBase implements Factory {
   public static String getTagValue() {
      return Preconditions.checkNotNullFromProvides(BalanceConstants.getTag());
   }
}
