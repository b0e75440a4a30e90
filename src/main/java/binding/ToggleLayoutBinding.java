/*
 * View binding for a layout with a ConstraintLayout root that holds a Material button toggle group
 * and a text view. bind finds both by id and throws if either is missing, and getRoot returns the
 * root.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButtonToggleGroup;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.mivarex.minbank.R;

import strings.StringLookup;

public final class ToggleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  public final MaterialButtonToggleGroup toggleGroup;

  public final EufemiaTextView textView;

  private ToggleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButtonToggleGroup toggleGroup, @NonNull EufemiaTextView textView) {
    this.rootView = rootView;
    this.toggleGroup = toggleGroup;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToggleLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The toggle group is looked up first, so when both views are missing, the error names the
    // toggle group id.
    missingId: {
      id = R.id.toggle_group;
      MaterialButtonToggleGroup toggleGroup = (MaterialButtonToggleGroup) ViewBindings.findChildViewById(rootView, id);
      if (toggleGroup == null) {
        break missingId;
      }

      id = R.id.text_view;
      // A view found with this id but of another class throws ClassCastException at the cast
      // rather than taking the missing-id path.
      EufemiaTextView textView = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both lookups succeed, so a wrong root type
      // throws ClassCastException here.
      return new ToggleLayoutBinding((ConstraintLayout) rootView, toggleGroup, textView);
    }
    // id still holds the id whose lookup returned null, and its resource name is appended to the
    // message.
    String missingId = StringLookup.a(9551).concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
