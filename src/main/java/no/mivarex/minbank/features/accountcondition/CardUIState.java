/*
 * Holds the values shown for one card row: four required strings, two Integer values for the
 * status text and the vendor icon that may be null, and a clickable flag. equals compares all
 * seven fields in order, and hashCode folds them with the factor 31, counting null as 0 and true
 * as 1.
 */
package no.mivarex.minbank.features.accountcondition;

import strings.StringLookup;

import kotlin.jvm.internal.Intrinsics;

public final class CardUIState {
   private final String cardId;
   private final String accountName;
   private final String cardDisplayName;
   private final String cardHolderName;
   private final Integer statusStringRes;
   private final boolean isClickable;
   private final Integer vendorIconRes;

   /**
    * cardId, accountName, cardDisplayName and cardHolderName are checked; statusStringRes and
    * vendorIconRes may be null.
    */
   public CardUIState(String cardId, String accountName, String cardDisplayName, String cardHolderName, Integer statusStringRes, boolean isClickable, Integer vendorIconRes) {
      Intrinsics.checkNotNullParameter(cardId, StringLookup.lookup(1750));
      Intrinsics.checkNotNullParameter(accountName, "accountName");
      Intrinsics.checkNotNullParameter(cardDisplayName, "cardDisplayName");
      Intrinsics.checkNotNullParameter(cardHolderName, "cardHolderName");
      this.cardId = cardId;
      this.accountName = accountName;
      this.cardDisplayName = cardDisplayName;
      this.cardHolderName = cardHolderName;
      this.statusStringRes = statusStringRes;
      this.isClickable = isClickable;
      this.vendorIconRes = vendorIconRes;
   }

   public final String getAccountName() {
      return this.accountName;
   }

   public final String getCardDisplayName() {
      return this.cardDisplayName;
   }

   public final String getCardHolderName() {
      return this.cardHolderName;
   }

   public final String getCardId() {
      return this.cardId;
   }

   public final Integer getStatusStringRes() {
      return this.statusStringRes;
   }

   public final Integer getVendorIconRes() {
      return this.vendorIconRes;
   }

   public final boolean isClickable() {
      return this.isClickable;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CardUIState)) {
         return false;
      } else {
         CardUIState that = (CardUIState)other;
         if (!Intrinsics.areEqual(this.cardId, that.cardId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.accountName, that.accountName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.cardDisplayName, that.cardDisplayName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.cardHolderName, that.cardHolderName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.statusStringRes, that.statusStringRes)) {
            return false;
         } else if (this.isClickable != that.isClickable) {
            return false;
         } else {
            return Intrinsics.areEqual(this.vendorIconRes, that.vendorIconRes);
         }
      }
   }

   @Override
   public int hashCode() {
      int vendorIconHash = 0;
      // The four required strings are folded first and the result is multiplied by 31, ready for
      // the status value.
      int prefix = (((this.cardId.hashCode() * 31 + this.accountName.hashCode()) * 31 + this.cardDisplayName.hashCode()) * 31 + this.cardHolderName.hashCode()) * 31;
      Integer value = this.statusStringRes;
      int hash;
      if (value == null) {
         hash = 0;
      } else {
         hash = value.hashCode();
      }

      hash = (prefix + hash) * 31;
      // true adds 1 and false adds 0; the check below keeps that value at 1 when it is already 1.
      int clickable = this.isClickable ? 1 : 0;
      int clickableHash = clickable;
      if (clickable != 0) {
         clickableHash = 1;
      }

      hash = (hash + clickableHash) * 31;
      value = this.vendorIconRes;
      if (value != null) {
         vendorIconHash = value.hashCode();
      }

      // With every other part already folded, a null vendorIconRes adds 0, so two cards that
      // differ only by null against an icon with hash 0 get the same hash.
      return hash + vendorIconHash;
   }

   @Override
   public String toString() {
      String cardId = this.cardId;
      String accountName = this.accountName;
      String cardDisplayName = this.cardDisplayName;
      String cardHolderName = this.cardHolderName;
      Integer statusStringRes = this.statusStringRes;
      boolean isClickable = this.isClickable;
      Integer vendorIconRes = this.vendorIconRes;
      // Prints every field, including the holder name and card id.
      return "CardUIState(cardId=" + cardId + ", accountName=" + accountName + ", cardDisplayName=" + cardDisplayName + ", cardHolderName=" + cardHolderName + ", statusStringRes=" + statusStringRes + ", isClickable=" + isClickable + ", vendorIconRes=" + vendorIconRes + ")";
   }
}
