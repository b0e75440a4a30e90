/*
 * Pairs a required IntRange with a required EufemiaTextStyle and exposes each through its own
 * getter.
 */
package app.items;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import kotlin.ranges.IntRange;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

/**
 * Text item whose model is between, drawn with one fixed text style.
 */
public final class StyledText extends ContentItem {
  private final IntRange between;

  private final EufemiaTextView.EufemiaTextStyle style;

  public StyledText(IntRange between, EufemiaTextView.EufemiaTextStyle style) {
    super();
    // Both arguments are checked before either field is assigned, and no default style replaces a
    // null one.
    Intrinsics.checkNotNullParameter(between, StringLookup.get(11042));
    Intrinsics.checkNotNullParameter(style, "style");
    this.between = between;
    this.style = style;
  }

  @Override
  public IntRange getItemModel() {
    return this.between;
  }

  public final EufemiaTextView.EufemiaTextStyle getStyle() {
    return this.style;
  }}
