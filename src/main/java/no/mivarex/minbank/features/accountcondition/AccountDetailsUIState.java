/*
 * Holds the display strings for an account's details. The account name and number are required,
 * while opening date, credit, IBAN and BIC may be null. equals compares all six fields in
 * declaration order, and hashCode folds them in the same order with the factor 31, counting null
 * as 0.
 */
package no.mivarex.minbank.features.accountcondition;

import strings.StringLookup;

import kotlin.jvm.internal.Intrinsics;

public final class AccountDetailsUIState {
   private final String openingDate;
   private final String accountName;
   private final String accountNumber;
   private final String credit;
   private final String iban;
   private final String bic;

   /**
    * Only accountName and accountNumber are null-checked; the other four fields may be null.
    */
   public AccountDetailsUIState(String openingDate, String accountName, String accountNumber, String credit, String iban, String bic) {
      Intrinsics.checkNotNullParameter(accountName, StringLookup.lookup(1780));
      Intrinsics.checkNotNullParameter(accountNumber, "accountNumber");
      this.openingDate = openingDate;
      this.accountName = accountName;
      this.accountNumber = accountNumber;
      this.credit = credit;
      this.iban = iban;
      this.bic = bic;
   }

   public final String getAccountName() {
      return this.accountName;
   }

   public final String getAccountNumber() {
      return this.accountNumber;
   }

   public final String getBic() {
      return this.bic;
   }

   public final String getCredit() {
      return this.credit;
   }

   public final String getIban() {
      return this.iban;
   }

   public final String getOpeningDate() {
      return this.openingDate;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AccountDetailsUIState)) {
         return false;
      } else {
         AccountDetailsUIState that = (AccountDetailsUIState)other;
         if (!Intrinsics.areEqual(this.openingDate, that.openingDate)) {
            return false;
         } else if (!Intrinsics.areEqual(this.accountName, that.accountName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.accountNumber, that.accountNumber)) {
            return false;
         } else if (!Intrinsics.areEqual(this.credit, that.credit)) {
            return false;
         } else if (!Intrinsics.areEqual(this.iban, that.iban)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.bic, that.bic);
         }
      }
   }

   @Override
   public int hashCode() {
      // Starts at 0 so that a null bic adds nothing to the final sum.
      int bicHash = 0;
      String value = this.openingDate;
      int result;
      if (value == null) {
         result = 0;
      } else {
         result = value.hashCode();
      }

      // Computes ((openingDate × 31 + accountName) × 31 + accountNumber) × 31, where a null
      // openingDate counts as 0. For example, with every hash 1 this gives ((31+1)×31+1)×31 =
      // 30783.
      result = ((result * 31 + this.accountName.hashCode()) * 31 + this.accountNumber.hashCode()) * 31;
      value = this.credit;
      int partial;
      if (value == null) {
         partial = 0;
      } else {
         partial = value.hashCode();
      }

      // Adds the credit hash (0 if null) and multiplies by 31 again before iban is added.
      partial = (result + partial) * 31;
      value = this.iban;
      int ibanHash;
      if (value == null) {
         ibanHash = 0;
      } else {
         ibanHash = value.hashCode();
      }

      value = this.bic;
      if (value != null) {
         bicHash = value.hashCode();
      }

      // The last step adds the iban hash, multiplies by 31 and adds the bic hash, which follows
      // the field order used in equals.
      return (partial + ibanHash) * 31 + bicHash;
   }

   @Override
   public String toString() {
      String openingDate = this.openingDate;
      String accountName = this.accountName;
      String accountNumber = this.accountNumber;
      String credit = this.credit;
      String iban = this.iban;
      String bic = this.bic;
      return "AccountDetailsUIState(openingDate=" + openingDate + ", accountName=" + accountName + ", accountNumber=" + accountNumber + ", credit=" + credit + ", iban=" + iban + ", bic=" + bic + ")";
   }
}
