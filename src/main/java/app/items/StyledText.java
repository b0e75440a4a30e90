package app.items;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import cf.k_2;

import we.s_2;

import strings.StringLookup;

/**
 * Text item whose model is between, drawn with one fixed text style. The parent gets null.
 */
public final class StyledText extends ContentItem {
  private final k_2 between;

  private final EufemiaTextView.EufemiaTextStyle style;

  public StyledText(k_2 between, EufemiaTextView.EufemiaTextStyle style) {
    super(null);
    s_2.i(between, StringLookup.get(11042));
    s_2.i(style, "style");
    this.between = between;
    this.style = style;
  }

  @Override
  public k_2 getItemModel() {
    return this.between;
  }

  public final EufemiaTextView.EufemiaTextStyle getStyle() {
    return this.style;
  }}
