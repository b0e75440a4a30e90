package no.mivarex.tetris.library.components.appbar;

import app.ui.model.IconSpec;

import we.s_2;

import strings.StringLookup;

/**
 * The implementations here are the Empty singleton and IconButton.
 */
public interface ToolbarItem {
   /**
    * A stateless singleton marker. Every Empty equals every other, and all share one constant
    * hash, which keeps hashCode consistent with equals.
    */
   public static final class Empty implements ToolbarItem {
      public static final ToolbarItem.Empty INSTANCE = new ToolbarItem.Empty();

      private Empty() {
      }

      @Override
      public String toString() {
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
         return -1461267653;
      }
   }

   /**
    * onClick takes part in equals and hashCode. Two buttons with the same icon but different
    * onClick objects therefore compare through those objects too.
    */
   public static final class IconButton implements ToolbarItem {
      private final IconSpec icon;
      private final ve.a_2 onClick;

      public IconButton(IconSpec icon, ve.a_2 onClick) {
         s_2.i(icon, StringLookup.a(3184));
         s_2.i(onClick, "onClick");
         this.icon = icon;
         this.onClick = onClick;
      }

      public IconSpec getIcon() {
         return this.icon;
      }

      public ve.a_2 getOnClick() {
         return this.onClick;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof ToolbarItem.IconButton)) {
            return false;
         } else {
            ToolbarItem.IconButton that = (ToolbarItem.IconButton)other;
            if (!s_2.d(this.icon, that.icon)) {
               return false;
            } else {
               return s_2.d(this.onClick, that.onClick);
            }
         }
      }

      @Override
      public int hashCode() {
         return this.icon.hashCode() * 31 + this.onClick.hashCode();
      }

      @Override
      public String toString() {
         IconSpec icon = this.icon;
         ve.a_2 onClick = this.onClick;
         return "IconButton(icon=" + icon + ", onClick=" + onClick + ")";
      }
   }
}
