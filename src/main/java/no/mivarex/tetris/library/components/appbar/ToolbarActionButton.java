/*
 * Pairs an icon spec with a click callback as an immutable value, with equality, hashing and
 * string form built from both fields.
 */
package no.mivarex.tetris.library.components.appbar;

import app.ui.model.IconSpec;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class ToolbarActionButton {
   private final IconSpec drawableData;
   private final kotlin.jvm.functions.Function0<kotlin.Unit> onClick;

   public ToolbarActionButton(IconSpec drawableData, kotlin.jvm.functions.Function0<kotlin.Unit> onClick) {
      // Both arguments are null-checked, so hashCode can call both fields without a guard.
      Intrinsics.checkNotNullParameter(drawableData, StringLookup.a(4511));
      Intrinsics.checkNotNullParameter(onClick, "onClick");
      this.drawableData = drawableData;
      this.onClick = onClick;
   }

   public final IconSpec getDrawableData() {
      return this.drawableData;
   }

   public final kotlin.jvm.functions.Function0<kotlin.Unit> getOnClick() {
      return this.onClick;
   }

   /**
    * Two buttons match only if both the icon spec and the onClick object are equal by
    * Intrinsics.areEqual; the same icon with an unequal callback does not.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ToolbarActionButton)) {
         return false;
      } else {
         ToolbarActionButton that = (ToolbarActionButton)other;
         if (!Intrinsics.areEqual(this.drawableData, that.drawableData)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.onClick, that.onClick);
         }
      }
   }

   @Override
   public int hashCode() {
      // For example an icon hashing to 2 and a callback hashing to 5 give 2 * 31 + 5 = 67.
      return this.drawableData.hashCode() * 31 + this.onClick.hashCode();
   }

   @Override
   public String toString() {
      IconSpec drawableData = this.drawableData;
      kotlin.jvm.functions.Function0<kotlin.Unit> onClick = this.onClick;
      return "ToolbarActionButton(drawableData=" + drawableData + ", onClick=" + onClick + ")";
   }
}
