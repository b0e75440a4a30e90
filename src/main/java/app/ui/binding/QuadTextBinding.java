/*
 * Binds a ConstraintLayout with four EufemiaTextViews and a divider view. bind resolves the five
 * ids in a fixed order and stops at the first one that cannot be found. It then either throws a
 * NullPointerException naming that id or returns a binding with every field set.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.constants2.ViewIds;

import strings.StringLookup;

public final class QuadTextBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final EufemiaTextView textOne;
  public final EufemiaTextView textTwo;
  public final EufemiaTextView textThree;
  public final EufemiaTextView textFour;
  /**
   * Typed only as View, so any widget class under quad_divider satisfies the lookup without a
   * cast.
   */
  public final View divider;

  private QuadTextBinding(ConstraintLayout rootView, EufemiaTextView textOne,
      EufemiaTextView textTwo, EufemiaTextView textThree, EufemiaTextView textFour, View divider) {
    this.rootView = rootView;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.divider = divider;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The labeled block lets any failed lookup leave through one break to a single throw. That keeps
   * the happy path a straight run ending in the return.
   */
  public static QuadTextBinding bind(View rootView) {
    int id;
    missingId: {
      // Order matters only for reporting. With quad_text_two and quad_divider both missing, the
      // message names quad_text_two, because the search ends there.
      id = ViewIds.quad_text_one;
      EufemiaTextView textOne = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = ViewIds.quad_text_two;
      EufemiaTextView textTwo = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = ViewIds.quad_text_three;
      EufemiaTextView textThree = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = ViewIds.quad_text_four;
      EufemiaTextView textFour = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = ViewIds.quad_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five children are found.
      return new QuadTextBinding((ConstraintLayout) rootView, textOne, textTwo, textThree, textFour,
          divider);
    }
    // getResourceName converts the int id into its resource name, which is appended to the message
    // StringLookup returns for this class's index.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.get(1552).concat(missingId));
  }
}
