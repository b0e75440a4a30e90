/*
 * Immutable value wrapping one optional callback; its equality, hash and text form depend only on
 * that callback.
 */
package app.accounts.epoxy;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;

import strings.StringLookup;

public final class SingleActionView extends CarouselDefaults {
   private final Function0 button;

   public SingleActionView(Function0 button) {
      this.button = button;
   }

   public final Function0 getButton() {
      return this.button;
   }

   @Override
   public String toString() {
      // The text form is a looked-up prefix, then the callback's own text, then a closing
      // parenthesis.
      return StringLookup.get(11818) + this.button + ")";
   }

   @Override
   public int hashCode() {
      Function0 button = this.button;
      // A null callback hashes to 0 and, through Intrinsics.areEqual, equals any other instance
      // that also holds null.
      return button == null ? 0 : button.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SingleActionView)) {
         return false;
      } else {
         SingleActionView that = (SingleActionView)other;
         return Intrinsics.areEqual(this.button, that.button);
      }
   }
}
