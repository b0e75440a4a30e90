/*
 * Binds a ConstraintLayout whose only tracked child is one text view. bind finds it by
 * ViewIds.textOnlyLabel, casts the root and returns the pair, or throws a NullPointerException
 * with that id's resource name when the text view is absent.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.constants2.ViewIds;
import strings.StringLookup;

public final class TextOnlyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EufemiaTextView text;

  private TextOnlyBinding(@NonNull ConstraintLayout rootView, @NonNull EufemiaTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextOnlyBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that the error path after a break can still read its
    // value.
    int id;
    missingId: {
      // id holds the view being looked up, so a missing one can be named in the error.
      id = ViewIds.textOnlyLabel;
      EufemiaTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Casting the root here means a non-ConstraintLayout root throws ClassCastException, but
      // only once the text view has been found.
      return new TextOnlyBinding((ConstraintLayout) rootView, text);
    }
    // Joins StringLookup's text for its key with the resource name of ViewIds.textOnlyLabel, the
    // only id that can fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.lookup(11488) .concat(missingId));
  }
}
