/*
 * Holds a list of RateUIState rows and this year's and last year's interest texts, which may be
 * null. hasData reports whether any of them is present, and equality compares all three.
 */
package no.mivarex.minbank.features.accountcondition;

import java.util.List;

import strings.StringLookup;

import kotlin.jvm.internal.Intrinsics;

public final class DebitDepositDetailsUIState {
   private final List<RateUIState> rates;
   private final String interestThisYear;
   private final String interestLastYear;

   /**
    * rates must not be null but may be empty; both interest values may be null.
    */
   public DebitDepositDetailsUIState(List rates, String interestThisYear, String interestLastYear) {
      Intrinsics.checkNotNullParameter(rates, StringLookup.lookup(1726));
      this.rates = rates;
      this.interestThisYear = interestThisYear;
      this.interestLastYear = interestLastYear;
   }

   public final String getInterestLastYear() {
      return this.interestLastYear;
   }

   public final String getInterestThisYear() {
      return this.interestThisYear;
   }

   public final List<RateUIState> getRates() {
      return this.rates;
   }

   public final boolean hasData() {
      // Only null is tested for the interest texts. With an empty list and both texts null the
      // result is false, while an empty but non-null interestThisYear gives true.
      return !this.rates.isEmpty() || this.interestLastYear != null || this.interestThisYear != null;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DebitDepositDetailsUIState)) {
         return false;
      } else {
         DebitDepositDetailsUIState that = (DebitDepositDetailsUIState)other;
         // Lists are compared element by element in order.
         if (!Intrinsics.areEqual(this.rates, that.rates)) {
            return false;
         } else if (!Intrinsics.areEqual(this.interestThisYear, that.interestThisYear)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.interestLastYear, that.interestLastYear);
         }
      }
   }

   @Override
   public int hashCode() {
      // The list hash depends on every element's hash, so it changes when a rate row changes.
      int prefix = this.rates.hashCode() * 31;
      String value = this.interestThisYear;
      int thisYearHash;
      if (value == null) {
         thisYearHash = 0;
      } else {
         thisYearHash = value.hashCode();
      }

      value = this.interestLastYear;
      int lastYearHash;
      if (value == null) {
         lastYearHash = 0;
      } else {
         lastYearHash = value.hashCode();
      }

      // ((rates × 31) + thisYear) × 31 + lastYear, with null years counted as 0.
      return (prefix + thisYearHash) * 31 + lastYearHash;
   }

   @Override
   public String toString() {
      List rates = this.rates;
      String interestThisYear = this.interestThisYear;
      String interestLastYear = this.interestLastYear;
      return "DebitDepositDetailsUIState(rates=" + rates + ", interestThisYear=" + interestThisYear + ", interestLastYear=" + interestLastYear + ")";
   }
}
