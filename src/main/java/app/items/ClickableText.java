package app.items;

import cf.k_2;

import we.s_2;

import ve.l_2;

import strings.StringLookup;

public final class ClickableText extends ContentItem {
  private final String text;

  private final k_2 between;

  private final l_2 onClick;

  /**
   * Text item that runs onClick. It reports between as its item model and passes null to the
   * parent.
   */
  public ClickableText(String text, k_2 between, l_2 onClick) {
    super(null);
    s_2.i(text, StringLookup.get(11049));
    s_2.i(between, "between");
    s_2.i(onClick, "onClick");
    this.text = text;
    this.between = between;
    this.onClick = onClick;
  }

  /**
   * This is what the parent sees as the model. Text and onClick are reached only through their own
   * getters.
   */
  @Override
  public k_2 getItemModel() {
    return this.between;
  }

  public final String getText() {
    return this.text;
  }

  public final l_2 getOnClick() {
    return this.onClick;
  }
}
