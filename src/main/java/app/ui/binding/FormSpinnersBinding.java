/*
 * Gathers the views of a form card, two spinners and five labels into one typed binding. bind
 * looks up ten child ids beneath the given root in a fixed order, casts each view it finds to its
 * type, and hands all of them with the root to the private constructor, which only stores them.
 * The root is cast to ConstraintLayout last, after every child is found. Any lookup that returns
 * null sends control past the return to a NullPointerException naming that id's resource, so no
 * partly filled instance is built.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.constants2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import strings.StringLookup;

public final class FormSpinnersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Spinner firstSpinner;

  @NonNull
  public final Spinner secondSpinner;

  @NonNull
  public final EufemiaTextView labelOne;

  @NonNull
  public final EufemiaTextView labelTwo;

  @NonNull
  public final EufemiaTextView labelThree;

  @NonNull
  public final EufemiaTextView labelFour;

  @NonNull
  public final EufemiaTextView labelFive;

  /**
   * Only bind calls this private constructor, and it does so after every lookup has returned a
   * view, so all ten fields are set and non-null.
   */
  private FormSpinnersBinding(@NonNull final ConstraintLayout root,
                              @NonNull final ConstraintLayout contentLayout,
                              @NonNull final CardView cardView, @NonNull final Guideline guideline,
                              @NonNull final Spinner firstSpinner,
                              @NonNull final Spinner secondSpinner,
                              @NonNull final EufemiaTextView labelOne,
                              @NonNull final EufemiaTextView labelTwo,
                              @NonNull final EufemiaTextView labelThree,
                              @NonNull final EufemiaTextView labelFour,
                              @NonNull final EufemiaTextView labelFive) {
    this.rootView = root;
    this.contentLayout = contentLayout;
    this.cardView = cardView;
    this.guideline = guideline;
    this.firstSpinner = firstSpinner;
    this.secondSpinner = secondSpinner;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormSpinnersBinding bind(@NonNull final View rootView) {
    // Each step writes its id here before looking it up, so when the labelled block is left by a
    // break the throw reads the id that failed.
    int id;
    missingId: {
      // A root that is not a ViewGroup makes findChildViewById return null at once, so such a root
      // always fails on this first id.
      id = ViewIds.formContent;
      final ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.formCard;
      final CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // Guideline is a ConstraintLayout helper view, so it is found by id like any visible child
      // and is required in the same way.
      id = ViewIds.formGuideline;
      final Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ViewIds.formFirstSpinner;
      final Spinner firstSpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (firstSpinner == null) {
        break missingId;
      }

      id = ViewIds.formSecondSpinner;
      final Spinner secondSpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (secondSpinner == null) {
        break missingId;
      }

      // Worked case: with both spinners present but no first label, five lookups succeed, id
      // becomes ViewIds.formLabelOne, the lookup returns null, and labels two to five are never
      // searched for.
      id = ViewIds.formLabelOne;
      final EufemiaTextView labelOne = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = ViewIds.formLabelTwo;
      final EufemiaTextView labelTwo = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = ViewIds.formLabelThree;
      final EufemiaTextView labelThree = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = ViewIds.formLabelFour;
      final EufemiaTextView labelFour = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = ViewIds.formLabelFive;
      final EufemiaTextView labelFive = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      return new FormSpinnersBinding((ConstraintLayout) rootView, contentLayout, cardView, guideline,
          firstSpinner, secondSpinner, labelOne, labelTwo, labelThree, labelFour, labelFive);
    }
    // A required child view is missing from the layout.
    throw new NullPointerException(StringLookup.get(7066).concat(rootView.getResources().getResourceName(id)));
  }
}
