/*
 * Describes one toolbar slot as either Empty, a single shared instance with no data, or
 * IconButton, an icon spec with a click callback, each with value-style equality, hashing and
 * string form.
 */
package no.mivarex.tetris.library.components.appbar;

import app.ui.model.IconSpec;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public interface ToolbarItem {
   /**
    * Only INSTANCE can exist because the constructor is private, though equals still accepts any
    * Empty object.
    */
   public static final class Empty implements ToolbarItem {
      public static final ToolbarItem.Empty INSTANCE = new ToolbarItem.Empty();

      private Empty() {
      }

      @Override
      public String toString() {
         // The text comes from StringLookup rather than a literal.
         return StringLookup.a(3072);
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof ToolbarItem.Empty)) {
            return false;
         } else {
            ToolbarItem.Empty that = (ToolbarItem.Empty) other;
            return true;
         }
      }

      @Override
      public int hashCode() {
         // Constant because Empty carries no fields, which keeps it consistent with equals
         // treating every Empty alike.
         return -1461267653;
      }
   }

   public static final class IconButton implements ToolbarItem {
      private final IconSpec icon;
      private final kotlin.jvm.functions.Function0<kotlin.Unit> onClick;

      public IconButton(IconSpec icon, kotlin.jvm.functions.Function0<kotlin.Unit> onClick) {
         // A null icon or callback is rejected here, so hashCode never meets a null field.
         Intrinsics.checkNotNullParameter(icon, StringLookup.a(3184));
         Intrinsics.checkNotNullParameter(onClick, "onClick");
         this.icon = icon;
         this.onClick = onClick;
      }

      public IconSpec getIcon() {
         return this.icon;
      }

      public kotlin.jvm.functions.Function0<kotlin.Unit> getOnClick() {
         return this.onClick;
      }

      /**
       * Equal only when icon and onClick both match by Intrinsics.areEqual; an Empty or any other
       * ToolbarItem never equals an IconButton.
       */
      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof ToolbarItem.IconButton)) {
            return false;
         } else {
            ToolbarItem.IconButton that = (ToolbarItem.IconButton)other;
            if (!Intrinsics.areEqual(this.icon, that.icon)) {
               return false;
            } else {
               return Intrinsics.areEqual(this.onClick, that.onClick);
            }
         }
      }

      @Override
      public int hashCode() {
         // Same scheme as ToolbarActionButton: the icon's hash times 31 plus the callback's hash.
         return this.icon.hashCode() * 31 + this.onClick.hashCode();
      }

      @Override
      public String toString() {
         IconSpec icon = this.icon;
         kotlin.jvm.functions.Function0<kotlin.Unit> onClick = this.onClick;
         return "IconButton(icon=" + icon + ", onClick=" + onClick + ")";
      }
   }
}
