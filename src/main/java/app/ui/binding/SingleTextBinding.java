/*
 * Wraps a layout whose root is a single EufemiaTextView: bind casts the given view and stores it
 * as the root and as both text and tvCurrency, so all three refer to one object.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import strings.StringLookup;

public final class SingleTextBinding implements ViewBinding {
  @NonNull
  private final EufemiaTextView rootView;

  @NonNull
  public final EufemiaTextView text;

  /** The name the currency spinner's holder reads: the same text view. */
  @NonNull
  public final EufemiaTextView tvCurrency;

  private SingleTextBinding(@NonNull EufemiaTextView rootView, @NonNull EufemiaTextView text) {
    this.rootView = rootView;
    this.text = text;
    this.tvCurrency = text;
  }

  @Override
  @NonNull
  public EufemiaTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleTextBinding bind(@NonNull View rootView) {
    // A null root gets its own NullPointerException with a looked-up message, since there is no id
    // to name.
    if (rootView == null) {
      throw new NullPointerException(StringLookup.lookup(11676));
    }

    // The root view is the text view itself.
    EufemiaTextView text = (EufemiaTextView) rootView;
    // No lookup happens; a root of any other class fails with ClassCastException at the cast
    // above.
    return new SingleTextBinding((EufemiaTextView) rootView, text);
  }
}
