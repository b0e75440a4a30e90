/*
 * Immutable value bundling a promotion's title, its text, an optional icon resource and a button
 * label, plus two optional callbacks for the generic button and the close action. equals and
 * hashCode cover all six fields in declaration order. Any differing field, including either
 * callback, therefore makes two instances unequal.
 */
package app.accounts.epoxy;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;

import strings.StringLookup;

public final class MarketingAccountPlaceholder extends CarouselDefaults {
   private final String title;
   private final String promotionText;
   /**
    * Nullable; hashCode uses 0 for a missing icon, and equals handles it through
    * Intrinsics.areEqual.
    */
   private final Integer iconResource;
   private final String genericButtonText;
   private final Function0 genericButton;
   private final Function0 closeButton;

   public MarketingAccountPlaceholder(String title, String promotionText, Integer iconResource, String genericButtonText, Function0 genericButton, Function0 closeButton) {
      // title, promotionText and genericButtonText are checked non-null here. That is why hashCode
      // calls their hashCode directly, while the icon and both callbacks get null guards.
      Intrinsics.checkNotNullParameter(title, StringLookup.get(11807));
      Intrinsics.checkNotNullParameter(promotionText, "promotionText");
      Intrinsics.checkNotNullParameter(genericButtonText, "genericButtonText");
      this.title = title;
      this.promotionText = promotionText;
      this.iconResource = iconResource;
      this.genericButtonText = genericButtonText;
      this.genericButton = genericButton;
      this.closeButton = closeButton;
   }

   public final String getTitle() {
      return this.title;
   }

   public final String getPromotionText() {
      return this.promotionText;
   }

   public final Integer getIconResource() {
      return this.iconResource;
   }

   public final String getGenericButtonText() {
      return this.genericButtonText;
   }

   public final Function0 getGenericButton() {
      return this.genericButton;
   }

   public final Function0 getCloseButton() {
      return this.closeButton;
   }

   @Override
   public String toString() {
      return "MarketingAccountPlaceholder(title=" + this.title + ", promotionText=" + this.promotionText + ", iconResource=" + this.iconResource + ", genericButtonText=" + this.genericButtonText + ", genericButton=" + this.genericButton + ", closeButton=" + this.closeButton + ")";
   }

   @Override
   public int hashCode() {
      // Folds each field into the running value as value * 31 + fieldHash, in field order. For
      // example, title hash 1, text hash 2, no icon and label hash 3 give ((1*31+2)*31+0)*31+3 =
      // 31716.
      int result = ((this.title.hashCode() * 31 + this.promotionText.hashCode()) * 31 + (this.iconResource == null ? 0 : this.iconResource.hashCode())) * 31 + this.genericButtonText.hashCode();
      Function0 button = this.genericButton;
      int buttonHash;
      if (button == null) {
         buttonHash = 0;
      } else {
         buttonHash = button.hashCode();
      }

      Function0 close = this.closeButton;
      // The two callbacks continue the same chain, and each null callback contributes 0.
      return (result * 31 + buttonHash) * 31 + (close == null ? 0 : close.hashCode());
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MarketingAccountPlaceholder)) {
         return false;
      } else {
         MarketingAccountPlaceholder that = (MarketingAccountPlaceholder)other;
         // Fields are compared in the same order as in hashCode, stopping at the first mismatch;
         // Intrinsics.areEqual also covers the nullable icon and callbacks.
         if (!Intrinsics.areEqual(this.title, that.title)) {
            return false;
         } else if (!Intrinsics.areEqual(this.promotionText, that.promotionText)) {
            return false;
         } else if (!Intrinsics.areEqual(this.iconResource, that.iconResource)) {
            return false;
         } else if (!Intrinsics.areEqual(this.genericButtonText, that.genericButtonText)) {
            return false;
         } else if (!Intrinsics.areEqual(this.genericButton, that.genericButton)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.closeButton, that.closeButton);
         }
      }
   }
}
