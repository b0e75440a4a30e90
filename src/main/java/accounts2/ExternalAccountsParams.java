/*
 * Immutable request options for loading external accounts: two flags plus lists of provider
 * statuses and account categories. Equality and hashing cover all four fields, so equal parameter
 * sets compare and hash alike.
 */
package accounts2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class ExternalAccountsParams {
   private final List accountCategory;
   private final boolean fetchBalance;
   private final boolean forceUpdate;
   private final List providerStatus;

   public ExternalAccountsParams(boolean forceUpdate, boolean fetchBalance, List providerStatus, List accountCategory) {
      // Both lists must be non-null or this throws; they are stored without copying, so later
      // changes to a passed list show through the getters and alter equals and hashCode.
      Intrinsics.checkNotNullParameter(providerStatus, StringLookup.a(3384));
      Intrinsics.checkNotNullParameter(accountCategory, "accountCategory");
      this.forceUpdate = forceUpdate;
      this.fetchBalance = fetchBalance;
      this.providerStatus = providerStatus;
      this.accountCategory = accountCategory;
   }

   public final List getAccountCategory() {
      return this.accountCategory;
   }

   public final boolean getFetchBalance() {
      return this.fetchBalance;
   }

   public final boolean getForceUpdate() {
      return this.forceUpdate;
   }

   public final List getProviderStatus() {
      return this.providerStatus;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         if (other instanceof ExternalAccountsParams) {
            ExternalAccountsParams that = (ExternalAccountsParams)other;
            if (this.forceUpdate != that.forceUpdate) {
               return false;
            }

            if (this.fetchBalance != that.fetchBalance) {
               return false;
            }

            // Lists compare with equals, which for standard Java lists means the same elements in
            // the same order.
            if (!Intrinsics.areEqual(this.providerStatus, that.providerStatus)) {
               return false;
            }

            if (!Intrinsics.areEqual(this.accountCategory, that.accountCategory)) {
               return false;
            }
         } else {
            return false;
         }

         return true;
      }
   }

   @Override
   public int hashCode() {
      // Flags hash as 1 or 0 and each step multiplies by 31; for example forceUpdate true and
      // fetchBalance false give 31, then 31 * 31 plus the providerStatus hash, times 31, plus the
      // accountCategory hash.
      int forceUpdateHash = this.forceUpdate ? 1 : 0;
      int fetchBalanceHash = this.fetchBalance ? 1 : 0;
      return (((forceUpdateHash * 31 + fetchBalanceHash) * 31 + this.providerStatus.hashCode()) * 31) + this.accountCategory.hashCode();
   }

   @Override
   public String toString() {
      boolean forceUpdate = this.forceUpdate;
      boolean fetchBalance = this.fetchBalance;
      List providerStatus = this.providerStatus;
      List accountCategory = this.accountCategory;
      return "ExternalAccountsParams(forceUpdate=" + forceUpdate + ", fetchBalance=" + fetchBalance + ", providerStatus=" + providerStatus
         + ", accountCategory=" + accountCategory + ')';
   }
}
