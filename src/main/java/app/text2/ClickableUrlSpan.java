package app.text2;

import android.text.style.URLSpan;
import android.view.View;

import kotlin.jvm.functions.Function0;

/** A span which extends [URLSpan] and makes it clickable. */
public final class ClickableUrlSpan extends URLSpan {
  private final Function0 callback;

  public ClickableUrlSpan(Function0 callback) {
    // The URL is empty because onClick is overridden; a click only runs the callback and never
    // opens a link.
    super("");
    this.callback = callback;
  }

  @Override
  public void onClick(View widget) {
    this.callback.invoke();
  }
}
