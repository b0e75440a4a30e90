/*
 * Returns the first character of the first part of a text split on a separator from StringLookup,
 * or an empty string when there is none.
 */
package no.mivarex.minbank.features.accountcondition;

import java.util.List;

import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;

import strings.StringLookup;

public abstract class InitialsUtil {
   public static final String getInitial(CharSequence sequence) {
      return extractInitial(sequence);
   }

   private static final String extractInitial(CharSequence sequence) {
      String initial = null;
      // Null input gives null parts and so "". Text that starts with the separator has an empty
      // first part, which also leads to "".
      List parts = sequence != null ? StringsKt.split(sequence, new String[]{StringLookup.lookup(1918)}, false, 0) : null;
      String part = parts != null ? (String)CollectionsKt.firstOrNull(parts) : null;
      if (part != null) {
         Character character = StringsKt.firstOrNull(part);
         if (character != null) {
            initial = character.toString();
         }
      }

      // Every path without a character ends here, so callers never get null.
      if (initial == null) {
         initial = "";
      }

      return initial;
   }
}
