/*
 * Turns a paragraph into styled text in which chosen phrases become clickable links. Each entry's
 * initialText is first replaced by its placeholder. The result is then split with the parser
 * pattern, and the pieces are rebuilt, with each gap filled by the next entry's clickable text in
 * list order. Each clickable piece carries a ClickableUrlSpan whose click hands the entry's id to
 * that entry's callback.
 */
package app.text2;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.ArrayDeque;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import strings.StringLookup;

/**
 * The utility to build a text with clickable words.
 *
 * <p>For the provided placeholders it returns a copy of the provided string with that words styled as hyperlinks
 */
public final class InteractiveTextBuilder {
  /**
   * Splits the placeholder-substituted paragraph in build; each split point is filled with the
   * next queued entry's clickable text.
   */
  private final Regex parser;

  /**
   * Value holder for one clickable phrase: the id used in the placeholder and passed to the
   * callback, the text to find, and the text shown in its place.
   */
  public static final class InteractionEntry {
    private final String id;
    private final String initialText;
    private final String clickableText;
    private final Function1 callback;

    /**
     * Initializes a new instance of [InteractiveTextBuilder.InteractionEntry] .
     *
     * @param clickCallback the callback which is invoked on the clickable text's click
     */
    public InteractionEntry(String id, String initialText, String clickableText, Function1 clickCallback) {
        this.id = id;
        this.initialText = initialText;
        this.clickableText = clickableText;
        this.callback = clickCallback;
    }

    public final Function1 getCallback() {
       return this.callback;
    }

    public final String getClickableText() {
       return this.clickableText;
    }

    public final String getId() {
       return this.id;
    }

    public final String getInitialText() {
       return this.initialText;
    }

    /**
     * Wraps the id in %%{ }%%; e.g. id "terms" gives "%%{terms}%%", which is what build splits on.
     */
    public final String getPlaceholder() {
       return "%%{" + this.id + "}%%";
    }

    /**
     * Compares all four fields; the callback uses its own equals, so entries with distinct
     * callback objects differ unless the callback defines equality.
     */
    public boolean equals(Object obj) {
       if (this == obj) {
          return true;
       }
       if (!(obj instanceof InteractionEntry)) {
          return false;
       }
       InteractionEntry interactionEntry = (InteractionEntry) obj;
       if (!Intrinsics.areEqual(this.id, interactionEntry.id)) {
          return false;
       }
       if (!Intrinsics.areEqual(this.initialText, interactionEntry.initialText)) {
          return false;
       }
       if (!Intrinsics.areEqual(this.clickableText, interactionEntry.clickableText)) {
          return false;
       }
       if (!Intrinsics.areEqual(this.callback, interactionEntry.callback)) {
          return false;
       }
       return true;
    }

    /**
     * Dereferences every field, so it requires all four to be non-null.
     */
    public int hashCode() {
       return (((((this.id.hashCode() * 31) + this.initialText.hashCode()) * 31) + this.clickableText.hashCode()) * 31) + this.callback.hashCode();
    }

    public String toString() {
       return "InteractionEntry(id=" + this.id + ", initialText=" + this.initialText + ", clickableText=" + this.clickableText + ", clickCallback=" + this.callback + ')';
    }
  }

  public InteractiveTextBuilder() {
     this.parser = new Regex(StringLookup.get(4889));
  }

  /**
   * Replaces every case-sensitive occurrence of each entry's initialText, in list order. A later
   * entry therefore sees the placeholders that earlier entries inserted, and a phrase occurring
   * twice yields two placeholders.
   */
  private final String replacePlaceholders(String initialParagraph, List<InteractionEntry> entries) {
    String paragraphText = initialParagraph;
    for (InteractionEntry entry : entries) {
      paragraphText = StringsKt.replace(paragraphText, entry.getInitialText(), entry.getPlaceholder(), false);
    }
    return paragraphText;
  }

  public final Spanned build(String initialParagraph, List<InteractionEntry> entries) {
    String paragraphText = replacePlaceholders(initialParagraph, entries);
    // Limit 0 means no limit. If the pattern matches placeholders, "See %%{t}%% here" yields "See
    // " and " here", leaving one gap per placeholder.
    List<String> fragments = this.parser.split(paragraphText, 0);
    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
    // A copy of the entries, consumed front to back, so the caller's list is left untouched.
    ArrayDeque<InteractionEntry> entryQueue = new ArrayDeque<>(entries);
    for (String fragment : fragments) {
      spannableStringBuilder.append(fragment);
      // After each fragment, including the last, one entry is taken while any remain. If an
      // initialText never occurs, there is one fragment and the first entry's clickable text is
      // appended after it.
      if (!entryQueue.isEmpty()) {
        InteractionEntry entry = entryQueue.removeFirst();
        String clickableText = entry.getClickableText();
        SpannableString clickableSpannedText = SpannableString.valueOf(clickableText);
        ClickableUrlSpan clickableUrlSpan =
            new ClickableUrlSpan(
                () -> {
                  // The callback receives the entry's id, so one function can serve several
                  // entries.
                  entry.getCallback().invoke(entry.getId());
                  return Unit.INSTANCE;
                });
        int clickableTextEnd = clickableText.length();
        // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge does not become
        // part of the link.
        clickableSpannedText.setSpan(
            clickableUrlSpan,
            0,
            clickableTextEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(clickableSpannedText);
      }
    }
    // Copies into an immutable SpannedString, detaching the result from the mutable builder.
    return SpannedString.valueOf((Spanned)spannableStringBuilder);
  }
}
