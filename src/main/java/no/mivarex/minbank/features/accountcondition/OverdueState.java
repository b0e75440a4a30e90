/*
 * Holds four texts about an overdue payment: label, amount, date and avtelegiroStatus, each of
 * which may be null. hasContent reports whether any of them has non-blank text. equals and
 * hashCode use all four fields in declaration order.
 */
package no.mivarex.minbank.features.accountcondition;

import kotlin.text.StringsKt;

import strings.StringLookup;

import kotlin.jvm.internal.Intrinsics;

public final class OverdueState {
   private final String label;
   private final String overdueAmount;
   private final String overdueDate;
   private final String avtelegiroStatus;

   /**
    * No field is null-checked.
    */
   public OverdueState(String label, String overdueAmount, String overdueDate, String avtelegiroStatus) {
      this.label = label;
      this.overdueAmount = overdueAmount;
      this.overdueDate = overdueDate;
      this.avtelegiroStatus = avtelegiroStatus;
   }

   public final String getAvtelegiroStatus() {
      return this.avtelegiroStatus;
   }

   public final String getLabel() {
      return this.label;
   }

   public final String getOverdueAmount() {
      return this.overdueAmount;
   }

   public final String getOverdueDate() {
      return this.overdueDate;
   }

   // True when at least one of the four values is filled in
   public final boolean hasContent() {
      // The array order matches the field order, and the loop bound of 4 matches its length.
      String[] values = new String[]{this.label, this.overdueAmount, this.overdueDate, this.avtelegiroStatus};
      int index = 0;

      boolean anyFilled;
      while (true) {
         // For example, with ("", " ", "100", null) the first two are blank, so the result is true
         // at index 2.
         if (index >= 4) {
            anyFilled = false;
            break;
         }

         String value = values[index];
         // A value counts only when it is non-null and StringsKt.isBlank is false for it. The loop stops
         // at the first such value, and all-null input gives false.
         if (value != null && !StringsKt.isBlank(value)) {
            anyFilled = true;
            break;
         }

         ++index;
      }

      return anyFilled;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OverdueState)) {
         return false;
      } else {
         OverdueState that = (OverdueState)other;
         if (!Intrinsics.areEqual(this.label, that.label)) {
            return false;
         } else if (!Intrinsics.areEqual(this.overdueAmount, that.overdueAmount)) {
            return false;
         } else if (!Intrinsics.areEqual(this.overdueDate, that.overdueDate)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.avtelegiroStatus, that.avtelegiroStatus);
         }
      }
   }

   @Override
   public int hashCode() {
      // Starts at 0 so that a null avtelegiroStatus adds nothing.
      int statusHash = 0;
      String value = this.label;
      int result;
      if (value == null) {
         result = 0;
      } else {
         result = value.hashCode();
      }

      result *= 31;
      value = this.overdueAmount;
      int amountHash;
      if (value == null) {
         amountHash = 0;
      } else {
         amountHash = value.hashCode();
      }

      value = this.overdueDate;
      int dateHash;
      if (value == null) {
         dateHash = 0;
      } else {
         dateHash = value.hashCode();
      }

      value = this.avtelegiroStatus;
      if (value != null) {
         statusHash = value.hashCode();
      }

      // The hash is ((label × 31 + amount) × 31 + date) × 31 + status. With only overdueAmount
      // set, to text whose hash is 5, the result is 5 × 961 = 4805.
      return ((result + amountHash) * 31 + dateHash) * 31 + statusHash;
   }

   @Override
   public String toString() {
      String label = this.label;
      String overdueAmount = this.overdueAmount;
      String overdueDate = this.overdueDate;
      String avtelegiroStatus = this.avtelegiroStatus;
      // The text starts with a prefix from StringLookup and ends with the other three fields.
      return StringLookup.lookup(1775) + label + ", overdueAmount=" + overdueAmount + ", overdueDate=" + overdueDate + ", avtelegiroStatus=" + avtelegiroStatus + ")";
   }
}
