/*
 * Immutable value holding an error message and an optional click callback. Equality, hash and text
 * form are all built from both fields, so two instances with the same message and equal callbacks
 * compare equal.
 */
package app.accounts.epoxy;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;

import strings.StringLookup;

public final class AccountFailureView extends CarouselDefaults {
   private final String errorMessage;
   /**
    * May be null. hashCode maps a null listener to 0, and equals compares it with
    * Intrinsics.areEqual, which treats two nulls as equal.
    */
   private final Function0 onItemClickListener;

   public AccountFailureView(String errorMessage, Function0 onItemClickListener) {
      // Rejects a null message at construction, so hashCode can call errorMessage.hashCode()
      // without a null guard.
      Intrinsics.checkNotNullParameter(errorMessage, StringLookup.get(11826));
      this.errorMessage = errorMessage;
      this.onItemClickListener = onItemClickListener;
   }

   public final String getErrorMessage() {
      return this.errorMessage;
   }

   public final Function0 getOnItemClickListener() {
      return this.onItemClickListener;
   }

   @Override
   public String toString() {
      return "AccountFailureView(errorMessage=" + this.errorMessage + ", onItemClickListener=" + this.onItemClickListener + ")";
   }

   @Override
   public int hashCode() {
      int messageHash = this.errorMessage.hashCode();
      Function0 listener = this.onItemClickListener;
      int listenerHash;
      if (listener == null) {
         listenerHash = 0;
      } else {
         listenerHash = listener.hashCode();
      }

      // Uses the usual 31-multiplier mix: a message hash of 5 with no listener gives 5 * 31 + 0 =
      // 155.
      return messageHash * 31 + listenerHash;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AccountFailureView)) {
         return false;
      } else {
         AccountFailureView that = (AccountFailureView)other;
         if (!Intrinsics.areEqual(this.errorMessage, that.errorMessage)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.onItemClickListener, that.onItemClickListener);
         }
      }
   }
}
