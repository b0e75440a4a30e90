package no.mivarex.minbank.features.accountcondition;

import java.util.List;

import text.StringsKt;

import collections.CollectionsKt;

import strings.StringLookup;

public abstract class InitialsUtil {
   public static final String getInitial(CharSequence sequence) {
      return extractInitial(sequence);
   }

   private static final String extractInitial(CharSequence sequence) {
      String initial = null;
      // Null input gives no parts. Only the first part after splitting on the looked-up separator
      // is used.
      List parts = sequence != null ? StringsKt.split$default(sequence, new String[]{StringLookup.lookup(1918)}, false, 0, 6, null) : null;
      String part = parts != null ? (String)CollectionsKt.o0(parts) : null;
      if (part != null) {
         Character character = StringsKt.m1(part);
         if (character != null) {
            initial = character.toString();
         }
      }

      // Null input or an empty first part yields "" rather than null.
      if (initial == null) {
         initial = "";
      }

      return initial;
   }
}
