/*
 * Models the rows of a selection list as immutable values. One is a group of chips. The other is a
 * multi-select row with a title, an accessibility hint, an optional tag with its own hint and
 * text, and separate click callbacks for the row and the tag. Each value compares, hashes and
 * prints by all its fields, so two rows built from equal contents and equal callbacks compare
 * equal.
 */
package app.mitatec;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

/**
 * Sealed interface representing different types of selection items
 */
public interface SelectionItem {

  final class ChipGroup2 implements SelectionItem {
    /**
     * Raw, untyped List kept as the reference passed in, so later changes to the caller's list
     * show through getChips, equals and hashCode.
     */
    private final List chips;

    public ChipGroup2(List chips) {
      Intrinsics.checkNotNullParameter(chips, StringLookup.get(9732));
      this.chips = chips;
    }

    /**
     * Returns the stored list itself, so callers can change it in place.
     */
    public final List getChips() {
      return this.chips;
    }

    public boolean equals(Object o) {
      if (this == o) {
        return true;
      } else if (!(o instanceof ChipGroup2)) {
        return false;
      } else {
        ChipGroup2 that = (ChipGroup2) o;
        // Delegates to List.equals, which for java.util lists compares size and then elements in
        // order, so the same chips in another order are unequal.
        return Intrinsics.areEqual(this.chips, that.chips);
      }
    }

    public int hashCode() {
      return this.chips.hashCode();
    }

    public String toString() {
      return "ChipGroup(" +
        "chips=" + this.chips + ")";
    }
  }

  /**
   * One multi-select row. The tag is optional, so tagAccessibilityHint and tagText may be null,
   * while title, itemAccessibilityHint and both listeners may not.
   */
  public final class MultiSelectItem implements SelectionItem {
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      } else if (!(other instanceof MultiSelectItem)) {
        return false;
      } else {
        var that = (MultiSelectItem) other;
        // Fields are checked in declaration order and the first mismatch returns false; the two
        // listeners are compared with their own equals.
        if (!Intrinsics.areEqual(this.title, that.title)) {
          return false;
        } else if (!Intrinsics.areEqual(this.itemAccessibilityHint, that.itemAccessibilityHint)) {
          return false;
        } else if (!Intrinsics.areEqual(this.tagAccessibilityHint, that.tagAccessibilityHint)) {
          return false;
        } else if (!Intrinsics.areEqual(this.tagText, that.tagText)) {
          return false;
        } else if (!Intrinsics.areEqual(this.itemClickListener, that.itemClickListener)) {
          return false;
        } else {
          return Intrinsics.areEqual(this.tagClickListener, that.tagClickListener);
        }
      }
    }

    public int hashCode() {
      var result = this.title.hashCode();
      result = result * 31 + this.itemAccessibilityHint.hashCode();
      // The two nullable tag strings contribute 0 when null instead of throwing.
      result = result * 31 + (this.tagAccessibilityHint == null ? 0 : this.tagAccessibilityHint.hashCode());
      result = result * 31 + (this.tagText == null ? 0 : this.tagText.hashCode());
      result = result * 31 + this.itemClickListener.hashCode();
      result = result * 31 + this.tagClickListener.hashCode();
      return result;
    }

    public String toString() {
      return "MultiSelectItem(" +
        "title=" + this.title + ", " +
        "itemAccessibilityHint=" + this.itemAccessibilityHint + ", " +
        "tagAccessibilityHint=" + this.tagAccessibilityHint + ", " +
        "tagText=" + this.tagText + ", " +
        "itemClickListener=" + this.itemClickListener + ", " +
        "tagClickListener=" + this.tagClickListener + ')';
    }

    public MultiSelectItem(
      String title,
      String itemAccessibilityHint,
      String tagAccessibilityHint,
      String tagText,
      Function0 itemClickListener,
      Function0 tagClickListener
    ) {
      Intrinsics.checkNotNullParameter(title, StringLookup.get(9744));
      Intrinsics.checkNotNullParameter(itemAccessibilityHint, "itemAccessibilityHint");
      Intrinsics.checkNotNullParameter(itemClickListener, "itemClickListener");
      Intrinsics.checkNotNullParameter(tagClickListener, "tagClickListener");
      this.title = title;
      this.itemAccessibilityHint = itemAccessibilityHint;
      this.tagAccessibilityHint = tagAccessibilityHint;
      this.tagText = tagText;
      this.itemClickListener = itemClickListener;
      this.tagClickListener = tagClickListener;
    }

    public final Function0 getItemClickListener() {
      return this.itemClickListener;
    }

    public final String getTagAccessibilityHint() {
      return this.tagAccessibilityHint;
    }

    public final Function0 getTagClickListener() {
      return this.tagClickListener;
    }

    public final String getTagText() {
      return this.tagText;
    }

    public final String getTitle() {
      return this.title;
    }

    private final String title;
    private final String itemAccessibilityHint;
    private final String tagAccessibilityHint;
    private final String tagText;
    private final Function0 itemClickListener;
    /**
     * Required even when tagText is null; the row cannot be built without a tag listener.
     */
    private final Function0 tagClickListener;
  }
}
