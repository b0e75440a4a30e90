/*
 * Takes the first character of a name after splitting it on spaces and dropping company-form
 * suffixes, and falls back to a space.
 */
package no.mivarex.minbank.features.payments.agreements.directdebit;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

import strings.StringLookup;

public abstract class NameInitialsKt {
  public static final char getInitial(CharSequence text) {
    List words = splitWithoutCompanySuffixes(text);
    // The length check covers an empty first word: " Bolig" splits into ["", "Bolig"], so the
    // result is a space.
    if (!words.isEmpty() && ((CharSequence) words.get(0)).length() > 0) {
      return ((String) words.get(0)).charAt(0);
    }
    return ' ';
  }

  // Splits on spaces and drops company-form suffixes.
  private static final List splitWithoutCompanySuffixes(CharSequence text) {
    List suffixes = CollectionsKt.listOf(new String[]{"AS", "ASA", "DA", StringLookup.get(3167), "A/S"});
    List words;
    if (text != null && text.length() > 0) {
      Iterable parts = (Iterable) StringsKt.split(text, new char[]{' '}, false, 0);
      words = new ArrayList<>();
      for (Object part : parts) {
        // The match is exact and case-sensitive, so "AS" is dropped but "as" is kept; "AS Bolig"
        // gives 'B'.
        if (!suffixes.contains((String) part)) {
          words.add(part);
        }
      }
    } else {
      words = CollectionsKt.emptyList();
    }
    return words;
  }
}
