/*
 * Row types for an account card list, each a value type. DetailsItem wraps a DialogUIState that
 * may be null. EmptyItem is a single shared instance with a fixed hash. InfoCard holds a required
 * title and description and a button text that may be null. Equality compares fields, so two items
 * built from equal data are equal.
 */
package no.mivarex.minbank.features.accountcondition;

import strings.StringLookup;

import kotlin.jvm.internal.Intrinsics;

public interface AccountCardItem {
   public static final class DetailsItem implements AccountCardItem {
      private final DialogUIState details;

      /**
       * details may be null, and equals and hashCode handle that case.
       */
      public DetailsItem(DialogUIState details) {
         this.details = details;
      }

      public final DialogUIState getDetails() {
         return this.details;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof DetailsItem)) {
            return false;
         } else {
            DetailsItem that = (DetailsItem)other;
            return Intrinsics.areEqual(this.details, that.details);
         }
      }

      @Override
      public int hashCode() {
         DialogUIState details = this.details;
         int hash;
         // A null details gives hash 0, so DetailsItem(null) hashes to 0.
         if (details == null) {
            hash = 0;
         } else {
            hash = details.hashCode();
         }

         return hash;
      }

      @Override
      public String toString() {
         DialogUIState details = this.details;
         // The text starts with a prefix from StringLookup and ends with the details and a closing
         // parenthesis.
         return StringLookup.lookup(14739) + details + ")";
      }
   }

   public static final class EmptyItem implements AccountCardItem {
      /**
       * The private constructor makes this the only instance.
       */
      public static final AccountCardItem.EmptyItem INSTANCE = new AccountCardItem.EmptyItem();

      private EmptyItem() {
      }

      @Override
      public boolean equals(Object other) {
         // Any EmptyItem counts as equal, which the fixed hash below matches.
         return this == other ? true : other instanceof AccountCardItem.EmptyItem;
      }

      @Override
      public int hashCode() {
         // Every instance is equal, so a constant hash is consistent with equals.
         return 225455300;
      }

      @Override
      public String toString() {
         return StringLookup.lookup(14726);
      }
   }

   public static final class InfoCard implements AccountCardItem {
      private final String title;
      private final String description;
      private final String buttonText;

      /**
       * title and description must not be null; buttonText may be null.
       */
      public InfoCard(String title, String description, String buttonText) {
         Intrinsics.checkNotNullParameter(title, StringLookup.lookup(14733));
         Intrinsics.checkNotNullParameter(description, "description");
         this.title = title;
         this.description = description;
         this.buttonText = buttonText;
      }

      public final String getButtonText() {
         return this.buttonText;
      }

      public final String getDescription() {
         return this.description;
      }

      public final String getTitle() {
         return this.title;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof InfoCard)) {
            return false;
         } else {
            InfoCard that = (InfoCard)other;
            if (!Intrinsics.areEqual(this.title, that.title)) {
               return false;
            } else if (!Intrinsics.areEqual(this.description, that.description)) {
               return false;
            } else {
               return Intrinsics.areEqual(this.buttonText, that.buttonText);
            }
         }
      }

      @Override
      public int hashCode() {
         // Computes (title hash × 31 + description hash) × 31; the button hash is added next, with
         // 0 for a null button text.
         int prefix = (this.title.hashCode() * 31 + this.description.hashCode()) * 31;
         String buttonText = this.buttonText;
         int buttonHash;
         if (buttonText == null) {
            buttonHash = 0;
         } else {
            buttonHash = buttonText.hashCode();
         }

         return prefix + buttonHash;
      }

      @Override
      public String toString() {
         String title = this.title;
         String description = this.description;
         String buttonText = this.buttonText;
         return "InfoCard(title=" + title + ", description=" + description + ", buttonText=" + buttonText + ")";
      }
   }
}
