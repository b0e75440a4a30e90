/*
 * Inflates or binds a ConstraintLayout with a progress bar and three text views for a label, an
 * amount and a status. inflate always goes through bind. bind looks the four children up by id in
 * order and throws a NullPointerException naming the first one it cannot find.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.flow.screens.LayoutIds;
import app.flow.screens.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringLookup;

public final class ProgressTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EufemiaTextView label;

  @NonNull
  public final EufemiaTextView amount;

  @NonNull
  public final EufemiaTextView status;

  private ProgressTextBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull EufemiaTextView label, @NonNull EufemiaTextView amount,
      @NonNull EufemiaTextView status) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.label = label;
    this.amount = amount;
    this.status = status;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachment off so the returned view is the layout root, which bind needs.
    // parent is still passed so the root gets its layout params.
    View root = inflater.inflate(LayoutIds.progressText, parent, false);
    if (attachToParent) {
      // Attaching happens here instead, and it requires a non-null parent whenever attachToParent
      // is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressTextBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; id then names it in the exception.
    int id;
    missingId: {
      // Uses the shared progressBar id, the same one ItemBinding looks up for its bar.
      id = ResourceIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.progressTextLabel;
      EufemiaTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = ResourceIds.progressTextAmount;
      EufemiaTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = ResourceIds.progressTextStatus;
      EufemiaTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The root is cast only after all lookups, so a wrong root type with every child present
      // throws ClassCastException instead of the missing-id exception.
      return new ProgressTextBinding((ConstraintLayout) rootView, progressBar, label, amount,
          status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the looked-up prefix followed by the resource name of the first child that
    // was not found.
    throw new NullPointerException(StringLookup.get(11936).concat(missingId));
  }
}
