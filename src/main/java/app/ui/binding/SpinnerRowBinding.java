/*
 * Binds an inflated ConstraintLayout containing a spinner and two text views to typed fields. bind
 * searches spinner, text_view and text_view2 in that order. It either returns a binding holding
 * all three or throws a NullPointerException naming the first id that was not found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import no.mivarex.minbank.R;
import strings.StringLookup;

public final class SpinnerRowBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final EufemiaTextView textView;

  @NonNull
  public final EufemiaTextView textView2;

  private SpinnerRowBinding(@NonNull ConstraintLayout rootView, @NonNull Spinner spinner,
      @NonNull EufemiaTextView textView, @NonNull EufemiaTextView textView2) {
    this.rootView = rootView;
    this.spinner = spinner;
    this.textView = textView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerRowBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below.
    int id;
    // id is rewritten before each search, so after a break it identifies the failing lookup. The
    // spinner is checked first, so it is the one reported when several views are missing.
    missingId: {
      id = R.id.spinner;
      Spinner spinner = (Spinner) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.text_view;
      EufemiaTextView textView = (EufemiaTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.text_view2;
      EufemiaTextView textView2 = (EufemiaTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout throws ClassCastException for any other root type.
      return new SpinnerRowBinding((ConstraintLayout) rootView, spinner, textView, textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.get(317).concat(missingId));
  }
}
