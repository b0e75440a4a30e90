/*
 * Immutable value held as a ComposeView's view tag, wrapping one string that may be null. equals
 * and hashCode depend only on that string, so two instances with equal strings, or both null,
 * compare equal and hash alike (null hashes to 0).
 */
package app.epoxy;

import kotlin.jvm.internal.Intrinsics;
import strings.StringLookup;

public final class ComposeTag {
   private final String tagValue;

   public ComposeTag(String tagValue) {
      this.tagValue = tagValue;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ComposeTag)) {
         return false;
      } else if (!Intrinsics.areEqual(this.tagValue, ((ComposeTag)other).tagValue)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      return this.tagValue == null ? 0 : this.tagValue.hashCode();
   }

   @Override
   public String toString() {
      // The result is a looked-up prefix, then the wrapped value (printed as "null" when absent),
      // then a closing parenthesis.
      String prefix = StringLookup.get(13065);
      return prefix + this.tagValue + ")";
   }
}
