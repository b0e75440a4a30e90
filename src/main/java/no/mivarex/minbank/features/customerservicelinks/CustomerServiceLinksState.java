/*
 * Immutable value with int headerId, title and icon plus an isLoading flag, compared, hashed and
 * copied field by field. copy builds a new instance from all four values. copy$default first
 * replaces each argument whose mask bit is set with the current field, so callers change only the
 * fields they pass.
 */
package no.mivarex.minbank.features.customerservicelinks;

import strings.StringLookup;

public final class CustomerServiceLinksState {
   private final int headerId;
   private final int icon;
   private final boolean isLoading;
   private final int title;

   /**
    * Parameters come in the order headerId, title, icon, isLoading, which is not the field
    * declaration order.
    */
   public CustomerServiceLinksState(int headerId, int title, int icon, boolean isLoading) {
      this.headerId = headerId;
      this.title = title;
      this.icon = icon;
      this.isLoading = isLoading;
   }

   /**
    * Bits 1, 2, 4 and 8 keep headerId, title, icon and isLoading from state. For example, mask 13
    * (1+4+8) uses only the passed title and takes the other three fields from state.
    */
   public static CustomerServiceLinksState copy$default(CustomerServiceLinksState state, int headerId, int title, int icon, boolean isLoading, int mask, Object marker) {
      if ((mask & 1) != 0) {
         headerId = state.headerId;
      }

      if ((mask & 2) != 0) {
         title = state.title;
      }

      if ((mask & 4) != 0) {
         icon = state.icon;
      }

      if ((mask & 8) != 0) {
         isLoading = state.isLoading;
      }

      return state.copy(headerId, title, icon, isLoading);
   }

   public final CustomerServiceLinksState copy(int headerId, int title, int icon, boolean isLoading) {
      return new CustomerServiceLinksState(headerId, title, icon, isLoading);
   }

   public final int getHeaderId() {
      return this.headerId;
   }

   public final int getIcon() {
      return this.icon;
   }

   public final int getTitle() {
      return this.title;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CustomerServiceLinksState)) {
         return false;
      } else {
         CustomerServiceLinksState state = (CustomerServiceLinksState)other;
         if (this.headerId != state.headerId) {
            return false;
         } else if (this.title != state.title) {
            return false;
         } else if (this.icon != state.icon) {
            return false;
         } else {
            return this.isLoading == state.isLoading;
         }
      }
   }

   @Override
   public int hashCode() {
      int headerHash = Integer.hashCode(this.headerId);
      int titleHash = Integer.hashCode(this.title);
      int iconHash = Integer.hashCode(this.icon);
      int loadingHash = this.isLoading ? 1 : 0;
      // Example: headerId 1, title 2, icon 3 and not loading give ((1*31+2)*31+3)*31+0 = 31806.
      // Equal states always give equal hashes, since all four fields feed in.
      return ((headerHash * 31 + titleHash) * 31 + iconHash) * 31 + loadingHash;
   }

   public final boolean isLoading() {
      return this.isLoading;
   }

   @Override
   public String toString() {
      int headerId = this.headerId;
      int title = this.title;
      int icon = this.icon;
      boolean isLoading = this.isLoading;
      // Starts with a looked-up prefix, then the header id, then the remaining fields by name, and
      // closes with a parenthesis.
      return StringLookup.get(8377) + headerId + ", title=" + title + ", icon=" + icon + ", isLoading=" + isLoading + ")";
   }
}
