/*
 * Binds a ConstraintLayout root and two text views, txtRightCenter and txtUnderLabelRightCenter,
 * to typed fields. bind casts the root up front and keeps it both as rootView and as the public
 * root field. It then searches the two children in order and throws, naming the first one that is
 * absent.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import no.mivarex.minbank.R;
import strings.StringLookup;

public final class TwoTextBinding3 implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same reference as rootView, exposed publicly.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final EufemiaTextView txtRightCenter;

  @NonNull
  public final EufemiaTextView txtUnderLabelRightCenter;

  private TwoTextBinding3(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout root,
      @NonNull EufemiaTextView txtRightCenter,
      @NonNull EufemiaTextView txtUnderLabelRightCenter) {
    this.rootView = rootView;
    this.root = root;
    this.txtRightCenter = txtRightCenter;
    this.txtUnderLabelRightCenter = txtUnderLabelRightCenter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoTextBinding3 bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below.
    ConstraintLayout root = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // Searched first, so if both text views are missing only txtRightCenter is reported.
      id = R.id.txtRightCenter;
      EufemiaTextView txtRightCenter = (EufemiaTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtRightCenter == null) {
        break missingId;
      }

      id = R.id.txtUnderLabelRightCenter;
      EufemiaTextView txtUnderLabelRightCenter = (EufemiaTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtUnderLabelRightCenter == null) {
        break missingId;
      }

      // Both children were found; the root was cast earlier, so no new cast can fail at this
      // point.
      return new TwoTextBinding3((ConstraintLayout) rootView, root, txtRightCenter,
          txtUnderLabelRightCenter);
    }
    // Reached only after a break; id holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.get(947).concat(missingId));
  }
}
