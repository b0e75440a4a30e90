/*
 * Binds a graph layout for money in and money out: a content and a summary layout, the graph view,
 * two indicator views and four text views. bind looks up these nine ids beneath the given root in
 * a fixed order, casting each view it finds, and builds the instance only when all are found. It
 * is the only binding here that never casts the root, so the root's type cannot itself cause a
 * ClassCastException. A null lookup sends control past the return to a NullPointerException whose
 * message ends with the missing id's resource name.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import no.mivarex.eufemia.library.widget.EufemiaTextView;
import no.mivarex.minbank.common.view.widgets.IndicatorView;
import no.mivarex.minbank.core.customviews.SpendingMoneyInAndOutGraphView;

import app.constants2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import strings.StringLookup;

/**
 * rootView is stored as View with no cast, so any root type is accepted and getRoot() returns it as
 * View.
 */
public final class SpendingGraphBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout summaryLayout;

  @NonNull
  public final SpendingMoneyInAndOutGraphView graphView;

  @NonNull
  public final IndicatorView inIndicator;

  @NonNull
  public final IndicatorView outIndicator;

  @NonNull
  public final EufemiaTextView titleText;

  @NonNull
  public final EufemiaTextView inAmountText;

  @NonNull
  public final EufemiaTextView outAmountText;

  @NonNull
  public final EufemiaTextView netText;

  /**
   * Stores every argument as given; bind, its only caller, has found all nine children before
   * calling it.
   */
  private SpendingGraphBinding(@NonNull final View rootView,
                               @NonNull final ConstraintLayout contentLayout,
                               @NonNull final ConstraintLayout summaryLayout,
                               @NonNull final SpendingMoneyInAndOutGraphView graphView,
                               @NonNull final IndicatorView inIndicator,
                               @NonNull final IndicatorView outIndicator,
                               @NonNull final EufemiaTextView titleText,
                               @NonNull final EufemiaTextView inAmountText,
                               @NonNull final EufemiaTextView outAmountText,
                               @NonNull final EufemiaTextView netText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.summaryLayout = summaryLayout;
    this.graphView = graphView;
    this.inIndicator = inIndicator;
    this.outIndicator = outIndicator;
    this.titleText = titleText;
    this.inAmountText = inAmountText;
    this.outAmountText = outAmountText;
    this.netText = netText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SpendingGraphBinding bind(@NonNull final View rootView) {
    // Overwritten before each lookup, so after a break it holds the id that came back null.
    int id;
    missingId: {
      // Although the root itself is not cast, findChildViewById returns null when the root is not
      // a ViewGroup, so a root without children still fails on this first id.
      id = ViewIds.spendingContent;
      final ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.spendingSummary;
      final ConstraintLayout summaryLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = ViewIds.spendingGraph;
      // A view found under this id that is not the graph view type fails this cast with
      // ClassCastException rather than being reported as missing.
      final SpendingMoneyInAndOutGraphView graphView = (SpendingMoneyInAndOutGraphView) ViewBindings.findChildViewById(rootView, id);
      if (graphView == null) {
        break missingId;
      }

      id = ViewIds.spendingInIndicator;
      // The in and out indicators share a type but use separate ids, so each must be present on
      // its own.
      final IndicatorView inIndicator = (IndicatorView) ViewBindings.findChildViewById(rootView, id);
      if (inIndicator == null) {
        break missingId;
      }

      id = ViewIds.spendingOutIndicator;
      final IndicatorView outIndicator = (IndicatorView) ViewBindings.findChildViewById(rootView, id);
      if (outIndicator == null) {
        break missingId;
      }

      id = ViewIds.spendingTitle;
      final EufemiaTextView titleText = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.spendingInAmount;
      final EufemiaTextView inAmountText = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
      if (inAmountText == null) {
        break missingId;
      }

      // Worked case: if only the out amount text is absent, seven lookups succeed, id becomes
      // ViewIds.spendingOutAmount, this lookup returns null, and the net text is never searched
      // for.
      id = ViewIds.spendingOutAmount;
      final EufemiaTextView outAmountText = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
      if (outAmountText == null) {
        break missingId;
      }

      id = ViewIds.spendingNet;
      final EufemiaTextView netText = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
      if (netText == null) {
        break missingId;
      }

      // rootView is passed through unchanged, so getRoot() returns exactly the view given to bind.
      return new SpendingGraphBinding(rootView, contentLayout, summaryLayout, graphView, inIndicator,
          outIndicator, titleText, inAmountText, outAmountText, netText);
    }
    // A required child view is missing from the layout.
    throw new NullPointerException(StringLookup.get(13953).concat(rootView.getResources().getResourceName(id)));
  }
}
