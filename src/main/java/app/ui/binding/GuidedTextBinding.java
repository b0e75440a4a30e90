/*
 * Binds a ConstraintLayout holding four text labels, a FrameLayout and a Guideline. bind casts the
 * root first, then resolves the six children by id in order. It either returns a binding whose
 * container and root are the same view, or throws with the resource name of the first child it
 * could not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.constants2.ViewIds;

import strings.StringLookup;

public final class GuidedTextBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  /**
   * Same object as rootView, because bind passes the one cast root for both constructor arguments.
   */
  public final ConstraintLayout container;
  public final EufemiaTextView labelOne;
  public final EufemiaTextView labelTwo;
  public final EufemiaTextView labelThree;
  public final EufemiaTextView labelFour;
  public final FrameLayout frame;
  /**
   * A Guideline only positions other views, but bind still requires it and throws if its id is
   * absent.
   */
  public final Guideline guideline;

  private GuidedTextBinding(ConstraintLayout rootView, ConstraintLayout container,
      EufemiaTextView labelOne, EufemiaTextView labelTwo, EufemiaTextView labelThree,
      EufemiaTextView labelFour, FrameLayout frame, Guideline guideline) {
    this.rootView = rootView;
    this.container = container;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.frame = frame;
    this.guideline = guideline;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static GuidedTextBinding bind(View rootView) {
    // The cast comes before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException before any missing-id check runs.
    ConstraintLayout container = (ConstraintLayout) rootView;
    int id;
    missingId: {
      // Lookups run from label_one through guideline, and the first null result jumps to the throw
      // below.
      id = ViewIds.label_one;
      EufemiaTextView labelOne = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = ViewIds.label_two;
      EufemiaTextView labelTwo = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = ViewIds.label_three;
      EufemiaTextView labelThree = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = ViewIds.label_four;
      EufemiaTextView labelFour = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = ViewIds.frame;
      FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = ViewIds.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // Only reached when all six children were found, so no field of the result is null.
      return new GuidedTextBinding(container, container, labelOne, labelTwo, labelThree, labelFour,
          frame, guideline);
    }
    // id names the failing child. For example, a layout lacking frame produces a message ending
    // with frame's resource name after all four labels were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.get(740).concat(missingId));
  }
}
