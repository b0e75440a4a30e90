/*
 * Binds a home summary layout whose sixteen lookups mix plain child views with two included
 * sub-layouts. bind searches beneath the root in a fixed order: two barriers, the content layout,
 * a divider, the footer, three icons, seven text views and finally the trailer. The footer and
 * trailer views are not stored as found. Each is handed at once to its own binding's bind method,
 * and the resulting binding objects become the footerBinding and trailerBinding fields. The root
 * is cast to ConstraintLayout only when the constructor is called, after every step has succeeded.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.constants2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import strings.StringLookup;

public final class HomeSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier startBarrier;

  @NonNull
  public final Barrier endBarrier;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameImageTextBinding footerBinding;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final EufemiaTextView textOne;

  @NonNull
  public final EufemiaTextView textTwo;

  @NonNull
  public final EufemiaTextView textThree;

  @NonNull
  public final EufemiaTextView textFour;

  @NonNull
  public final EufemiaTextView textFive;

  @NonNull
  public final EufemiaTextView textSix;

  @NonNull
  public final EufemiaTextView textSeven;

  @NonNull
  public final TwoImageTextBinding3 trailerBinding;

  /**
   * Takes the nested binding objects built in bind rather than the footer and trailer views, and
   * stores every argument unchanged without checking it.
   */
  private HomeSummaryBinding(@NonNull final ConstraintLayout root,
                             @NonNull final Barrier startBarrier, @NonNull final Barrier endBarrier,
                             @NonNull final ConstraintLayout contentLayout,
                             @NonNull final View divider,
                             @NonNull final FrameImageTextBinding footerBinding,
                             @NonNull final ImageView iconOne, @NonNull final ImageView iconTwo,
                             @NonNull final ImageView iconThree,
                             @NonNull final EufemiaTextView textOne,
                             @NonNull final EufemiaTextView textTwo,
                             @NonNull final EufemiaTextView textThree,
                             @NonNull final EufemiaTextView textFour,
                             @NonNull final EufemiaTextView textFive,
                             @NonNull final EufemiaTextView textSix,
                             @NonNull final EufemiaTextView textSeven,
                             @NonNull final TwoImageTextBinding3 trailerBinding) {
    this.rootView = root;
    this.startBarrier = startBarrier;
    this.endBarrier = endBarrier;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.footerBinding = footerBinding;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
    this.trailerBinding = trailerBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSummaryBinding bind(@NonNull final View rootView) {
    // These three stay typed as View because none of them is cast: the divider is kept as any
    // View, while the footer and trailer views only feed the nested bind calls.
    final View divider;
    final View footerBinding;
    final View trailerBinding;
    // Tracks the id of the current lookup so the throw after the block names the one that returned
    // null.
    int id;
    missingId: {
      // Barriers are ConstraintLayout helper views, so they are found by id and required like any
      // other child.
      id = ViewIds.summaryStartBarrier;
      final Barrier startBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (startBarrier == null) {
        break missingId;
      }

      id = ViewIds.summaryEndBarrier;
      final Barrier endBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (endBarrier == null) {
        break missingId;
      }

      id = ViewIds.summaryContent;
      final ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.summaryDivider;
      // No cast follows this lookup, so any view type under this id is accepted as the divider.
      divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.summaryFooter;
      footerBinding = ViewBindings.findChildViewById(rootView, id);
      if (footerBinding == null) {
        break missingId;
      }
      // This nested bind runs before the icon and text lookups. An exception it throws leaves this
      // method unchanged, carrying the footer binding's own message, and every later id here goes
      // unchecked.
      final FrameImageTextBinding binding_footerBinding = FrameImageTextBinding.bind(footerBinding);

      id = ViewIds.summaryIconOne;
      final ImageView iconOne = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = ViewIds.summaryIconTwo;
      final ImageView iconTwo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = ViewIds.summaryIconThree;
      final ImageView iconThree = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = ViewIds.summaryTextOne;
      final EufemiaTextView textOne = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = ViewIds.summaryTextTwo;
      final EufemiaTextView textTwo = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = ViewIds.summaryTextThree;
      final EufemiaTextView textThree = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      // Worked case: if the fourth text view is absent, the footer has already been bound and the
      // first three text lookups have succeeded. id becomes ViewIds.summaryTextFour, this lookup
      // returns null, and the trailer is neither searched for nor bound.
      id = ViewIds.summaryTextFour;
      final EufemiaTextView textFour = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = ViewIds.summaryTextFive;
      final EufemiaTextView textFive = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = ViewIds.summaryTextSix;
      final EufemiaTextView textSix = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = ViewIds.summaryTextSeven;
      final EufemiaTextView textSeven = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
      if (textSeven == null) {
        break missingId;
      }

      id = ViewIds.summaryTrailer;
      trailerBinding = ViewBindings.findChildViewById(rootView, id);
      if (trailerBinding == null) {
        break missingId;
      }
      // The trailer is bound last, so a failure inside its bind occurs only once all fifteen
      // earlier lookups have passed.
      final TwoImageTextBinding3 binding_trailerBinding = TwoImageTextBinding3.bind(trailerBinding);

      // The root cast comes after both nested binds, so a root of another type fails with
      // ClassCastException only once everything else has been found.
      return new HomeSummaryBinding((ConstraintLayout) rootView, startBarrier, endBarrier,
          contentLayout, divider, binding_footerBinding, iconOne, iconTwo, iconThree, textOne,
          textTwo, textThree, textFour, textFive, textSix, textSeven, binding_trailerBinding);
    }
    // A required child view is missing from the layout.
    throw new NullPointerException(StringLookup.get(13943).concat(rootView.getResources().getResourceName(id)));
  }
}
