/*
 * Immutable content item that carries text, an IntRange and a one-argument callback, each required
 * to be non-null.
 */
package app.items;

import kotlin.ranges.IntRange;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import strings.StringLookup;

public final class ClickableText extends ContentItem {
  private final String text;

  private final IntRange between;

  private final Function1 onClick;

  /**
   * Text item that runs onClick. It reports between as its item model.
   */
  public ClickableText(String text, IntRange between, Function1 onClick) {
    super();
    // All three arguments are checked before any field is set, so a failed check never leaves a
    // partly built item.
    Intrinsics.checkNotNullParameter(text, StringLookup.get(11049));
    Intrinsics.checkNotNullParameter(between, "between");
    Intrinsics.checkNotNullParameter(onClick, "onClick");
    this.text = text;
    this.between = between;
    this.onClick = onClick;
  }

  @Override
  public IntRange getItemModel() {
    return this.between;
  }

  public final String getText() {
    return this.text;
  }

  /**
   * Only hands the callback out; nothing in this class calls it.
   */
  public final Function1 getOnClick() {
    return this.onClick;
  }
}
