/*
 * Holds a toast's message text and length as an immutable value, exposing the message through the
 * PopUpData getter and giving value-based equality, hashing and string form.
 */
package no.mivarex.minbank.util.popup;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class ToastMessageData extends PopUpData {
   private final String message;
   private final int toastLength;

   public ToastMessageData(String message, int toastLength) {
      super(null);
      // Rejects a null message before any field is set, so message is never null and hashCode can
      // call it directly.
      Intrinsics.checkNotNullParameter(message, StringLookup.a(12212));
      this.message = message;
      this.toastLength = toastLength;
   }

   public final int getToastLength() {
      return this.toastLength;
   }

   @Override
   public String getMessage() {
      return this.message;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ToastMessageData)) {
         return false;
      } else {
         ToastMessageData that = (ToastMessageData)other;
         if (!Intrinsics.areEqual(this.message, that.message)) {
            return false;
         } else {
            return this.toastLength == that.toastLength;
         }
      }
   }

   @Override
   public int hashCode() {
      // Mixes both fields; for example a message hashing to 10 with toastLength 1 gives 10 * 31 +
      // 1 = 311.
      return this.message.hashCode() * 31 + this.toastLength;
   }

   @Override
   public String toString() {
      return "ToastMessageData(message=" + this.message + ", toastLength=" + this.toastLength + ")";
   }
}
