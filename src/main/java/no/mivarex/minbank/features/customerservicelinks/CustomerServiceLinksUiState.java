/*
 * Immutable pair of an int title and a ValueHolder of links state, with field-wise equality,
 * hashing and copying. The constructor and copy both check linksState for null through Kotlin's
 * parameter check, so an instance never holds a null holder.
 */
package no.mivarex.minbank.features.customerservicelinks;

import phone.ValueHolder;

import strings.StringLookup;

import kotlin.jvm.internal.Intrinsics;

public final class CustomerServiceLinksUiState {
   private final ValueHolder linksState;
   private final int title;

   public CustomerServiceLinksUiState(int title, ValueHolder linksState) {
      Intrinsics.checkNotNullParameter(linksState, StringLookup.get(8046));
      this.title = title;
      this.linksState = linksState;
   }

   /**
    * Bit 1 of mask keeps the current title and bit 2 keeps the current linksState, so mask 3
    * yields a state equal to the original.
    */
   public static CustomerServiceLinksUiState copy$default(CustomerServiceLinksUiState state, int title, ValueHolder linksState, int mask, Object marker) {
      if ((mask & 1) != 0) {
         title = state.title;
      }

      if ((mask & 2) != 0) {
         linksState = state.linksState;
      }

      return state.copy(title, linksState);
   }

   public final CustomerServiceLinksUiState copy(int title, ValueHolder linksState) {
      Intrinsics.checkNotNullParameter(linksState, "linksState");
      return new CustomerServiceLinksUiState(title, linksState);
   }

   public final ValueHolder getLinksState() {
      return this.linksState;
   }

   public final int getTitle() {
      return this.title;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CustomerServiceLinksUiState)) {
         return false;
      } else {
         CustomerServiceLinksUiState state = (CustomerServiceLinksUiState)other;
         if (this.title != state.title) {
            return false;
         } else {
            // Relies on ValueHolder.equals, so two states whose holders are distinct objects match
            // only if that class defines value equality.
            return Intrinsics.areEqual(this.linksState, state.linksState);
         }
      }
   }

   @Override
   public int hashCode() {
      // Title hash times 31 plus the holder's hash; for example, title 5 gives 155 plus
      // linksState.hashCode().
      return Integer.hashCode(this.title) * 31 + this.linksState.hashCode();
   }

   @Override
   public String toString() {
      return "CustomerServiceLinksUiState(title=" + this.title + ", linksState=" + this.linksState + ")";
   }
}
