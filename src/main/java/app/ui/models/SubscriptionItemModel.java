/*
 * Shows one subscription row with five text fields, a click action and optional accessibility
 * descriptions. bind copies the five display strings into the views that SubscriptionItemHolder
 * found in bindView. It then attaches a click listener that invokes clickCallback, and
 * bindDescriptions applies any content descriptions and a custom accessibility delegate. unbind
 * removes only the click listener. The setters just store values, so changes reach the screen at
 * the next bind.
 */
package app.ui.models;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import kotlin.Pair;

import no.mivarex.minbank.R;

import app.ui.CustomActionAccessibilityDelegate;

import app.ui.binding.GuidelineTextBinding;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public abstract class SubscriptionItemModel extends com.airbnb.epoxy.EpoxyModelWithHolder<SubscriptionItemModel.SubscriptionItemHolder> {

  /**
   * The three description fields and the click callback start as null and are optional; a null one
   * is skipped when binding.
   */
  private String detailDescription;
  private String monthDescription;
  private kotlin.jvm.functions.Function0 clickCallback;
  private String itemDescription;
  private String headerText;
  private String detailText;
  private String dateText;
  private String paymentText;
  private String amountText;

  public SubscriptionItemModel() {
    // All five display strings start from the same looked-up string until their setters replace
    // them; the descriptions are not given it.
    String initialText = StringLookup.a(2790);
    headerText = initialText;
    detailText = initialText;
    dateText = initialText;
    paymentText = initialText;
    amountText = initialText;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.two_grid_item_text_four_lines_row;
  }

  private static void onClick(SubscriptionItemModel this$0, View it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    // The callback is read when the row is clicked, so one set after binding still runs, and a
    // null one makes the click a no-op.
    kotlin.jvm.functions.Function0 clickListener = this$0.clickCallback;
    if (clickListener != null) {
      clickListener.invoke();
    }

  }

  public void bind(SubscriptionItemHolder holder) {
    // A null holder is rejected before any view is touched.
    Intrinsics.checkNotNullParameter(holder, "holder");
    // Traced through bindView, the mapping is headerText to textOne and detailText to textTwo.
    // dateText goes to monthView (textThree), paymentText to dateView (textFour) and amountText to
    // paymentView (textFive).
    holder.getHeaderView().setText(this.headerText);
    holder.getDetailView().setText(this.detailText);
    holder.getMonthView().setText(this.dateText);
    holder.getDateView().setText(this.paymentText);
    holder.getPaymentView().setText(this.amountText);
    // The click listener is attached to the root view of the whole row, not to a single text.
    holder.getItemView().setOnClickListener((view) -> onClick(this, view));
    this.bindDescriptions(holder);
  }

  public final String getItemDescription() {
    return this.itemDescription;
  }

  /**
   * Becomes the click action's description in the row's accessibility delegate at the next bind.
   */
  public final void setItemDescription(String description) {
    this.itemDescription = description;
  }

  public final String getAmountText() {
    return this.amountText;
  }

  /**
   * The text setters take null without a check, unlike the holder's view setters.
   */
  public final void setAmountText(String text) {
    this.amountText = text;
  }

  public final String getPaymentText() {
    return this.paymentText;
  }

  public final void setPaymentText(String text) {
    this.paymentText = text;
  }

  public final String getDetailText() {
    return this.detailText;
  }

  public final void setDetailText(String text) {
    this.detailText = text;
  }

  public final String getDetailDescription() {
    return this.detailDescription;
  }

  /**
   * Becomes detailView's content description at the next bind.
   */
  public final void setDetailDescription(String description) {
    this.detailDescription = description;
  }

  public final String getHeaderText() {
    return this.headerText;
  }

  public final void setHeaderText(String text) {
    this.headerText = text;
  }

  public final String getDateText() {
    return this.dateText;
  }

  public final void setDateText(String text) {
    this.dateText = text;
  }

  public final String getMonthDescription() {
    return this.monthDescription;
  }

  /**
   * Becomes monthView's content description at the next bind.
   */
  public final void setMonthDescription(String description) {
    this.monthDescription = description;
  }

  public final kotlin.jvm.functions.Function0 getClickCallback() {
    return this.clickCallback;
  }

  /**
   * Invoked on each click of the row while it is bound; null makes clicks do nothing.
   */
  public final void setClickCallback(kotlin.jvm.functions.Function0 callback) {
    this.clickCallback = callback;
  }

  public void unbind(SubscriptionItemHolder holder) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    // Only the click listener is cleared; content descriptions and the accessibility delegate stay
    // on the views.
    holder.getItemView().setOnClickListener(null);
  }

  /**
   * Each description is applied only when it is non-null, and a null one leaves the view's current
   * content description or delegate as it was.
   */
  private void bindDescriptions(SubscriptionItemHolder holder) {
    String monthDescription = this.monthDescription;
    if (monthDescription != null) {
      holder.getMonthView().setContentDescription(monthDescription);
    }
    String detailDescription = this.detailDescription;
    if (detailDescription != null) {
      holder.getDetailView().setContentDescription(detailDescription);
    }
    String value = this.itemDescription;
    if (value != null) {
      View itemView = holder.getItemView();
      // Builds a one-entry map from the click action id to itemDescription, gives it to
      // CustomActionAccessibilityDelegate, and sets that delegate on the row root.
      CustomActionAccessibilityDelegate delegate = new CustomActionAccessibilityDelegate(kotlin.collections.MapsKt.mapOf(new Pair(AccessibilityNodeInfoCompat.ACTION_CLICK, value)));
      androidx.core.view.ViewCompat.setAccessibilityDelegate(itemView, delegate);
    }
  }

  /**
   * Declared static, so unlike the other holders here it keeps no reference to an enclosing model.
   */
  public static final class SubscriptionItemHolder extends com.airbnb.epoxy.EpoxyHolder {

    public View itemView;
    public EufemiaTextView headerView;
    public EufemiaTextView detailView;
    public EufemiaTextView monthView;
    public EufemiaTextView dateView;
    public EufemiaTextView paymentView;

    /**
     * Each getter returns its view once bindView(View) has stored it. Before that, it passes the label to
     * Intrinsics.A.
     */
    public final EufemiaTextView getHeaderView() {
      EufemiaTextView textView = this.headerView;
      if (textView != null) {
        return textView;
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("headerView");
        return null;
      }
    }

    public final void setHeaderView(EufemiaTextView textView) {
      Intrinsics.checkNotNullParameter(textView, "<set-?>");
      this.headerView = textView;
    }

    public final EufemiaTextView getDetailView() {
      EufemiaTextView textView = this.detailView;
      if (textView != null) {
        return textView;
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("detailView");
        return null;
      }
    }

    public final void setDetailView(EufemiaTextView textView) {
      Intrinsics.checkNotNullParameter(textView, "<set-?>");
      this.detailView = textView;
    }

    public final EufemiaTextView getMonthView() {
      EufemiaTextView textView = this.monthView;
      if (textView != null) {
        return textView;
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("monthView");
        return null;
      }
    }

    public final void setMonthView(EufemiaTextView textView) {
      Intrinsics.checkNotNullParameter(textView, "<set-?>");
      this.monthView = textView;
    }

    public final EufemiaTextView getDateView() {
      EufemiaTextView textView = this.dateView;
      if (textView != null) {
        return textView;
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("dateView");
        return null;
      }
    }

    public final void setDateView(EufemiaTextView textView) {
      Intrinsics.checkNotNullParameter(textView, "<set-?>");
      this.dateView = textView;
    }

    public final EufemiaTextView getPaymentView() {
      EufemiaTextView textView = this.paymentView;
      if (textView != null) {
        return textView;
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("paymentView");
        return null;
      }
    }

    public final void setPaymentView(EufemiaTextView textView) {
      Intrinsics.checkNotNullParameter(textView, "<set-?>");
      this.paymentView = textView;
    }

    public final View getItemView() {
      View view = this.itemView;
      if (view != null) {
        return view;
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("itemView");
        return null;
      }
    }

    public final void setItemView(View view) {
      Intrinsics.checkNotNullParameter(view, "<set-?>");
      this.itemView = view;
    }

    @Override
    protected void bindView(View itemView) {
      Intrinsics.checkNotNullParameter(itemView, StringLookup.a(14590));
      GuidelineTextBinding binding = GuidelineTextBinding.bind(itemView);
      Intrinsics.checkNotNullExpressionValue(binding, "bind(...)");
      ConstraintLayout root = binding.getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
      // The binding root becomes itemView, which is the target for both the click listener and the
      // accessibility delegate.
      this.setItemView((View) root);
      EufemiaTextView tvSubscriptionMerchant = binding.textOne;
      Intrinsics.checkNotNullExpressionValue(tvSubscriptionMerchant, "tvSubscriptionMerchant");
      this.setHeaderView(tvSubscriptionMerchant);
      EufemiaTextView tvCardDetails = binding.textTwo;
      Intrinsics.checkNotNullExpressionValue(tvCardDetails, "tvCardDetails");
      this.setDetailView(tvCardDetails);
      EufemiaTextView tvMonth = binding.textThree;
      Intrinsics.checkNotNullExpressionValue(tvMonth, "tvMonth");
      this.setMonthView(tvMonth);
      EufemiaTextView tvDayOfMonth = binding.textFour;
      Intrinsics.checkNotNullExpressionValue(tvDayOfMonth, "tvDayOfMonth");
      this.setDateView(tvDayOfMonth);
      EufemiaTextView tvAmount = binding.textFive;
      Intrinsics.checkNotNullExpressionValue(tvAmount, "tvAmount");
      this.setPaymentView(tvAmount);
    }
  }
}
