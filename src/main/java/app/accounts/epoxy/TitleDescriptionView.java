/*
 * Immutable value holding an optional title and an optional description, with equality and hash
 * built from the pair.
 */
package app.accounts.epoxy;

import kotlin.jvm.internal.Intrinsics;

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;

import strings.StringLookup;

public final class TitleDescriptionView extends CarouselDefaults {
   private final String title;
   private final String description;

   /**
    * Neither argument is null-checked, so both getters may return null, and hashCode and equals
    * guard against that.
    */
   public TitleDescriptionView(String title, String description) {
      this.title = title;
      this.description = description;
   }

   public final String getTitle() {
      return this.title;
   }

   public final String getDescription() {
      return this.description;
   }

   @Override
   public String toString() {
      return StringLookup.get(11841) + this.title + ", description=" + this.description + ")";
   }

   @Override
   public int hashCode() {
      String title = this.title;
      // The title hash is multiplied by 31 up front and the description hash is added at the end.
      // Title hash 2 with description hash 5 gives 2*31 + 5 = 67; two nulls give 0.
      int titleHash = (title == null ? 0 : title.hashCode()) * 31;
      String description = this.description;
      int descriptionHash;
      if (description == null) {
         descriptionHash = 0;
      } else {
         descriptionHash = description.hashCode();
      }

      return titleHash + descriptionHash;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TitleDescriptionView)) {
         return false;
      } else {
         TitleDescriptionView that = (TitleDescriptionView)other;
         // Intrinsics.areEqual treats two nulls as equal, so two instances whose fields are both
         // null compare equal.
         if (!Intrinsics.areEqual(this.title, that.title)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.description, that.description);
         }
      }
   }
}
