/*
 * Binds a four-line account summary row in an Epoxy list. The model holds the account name,
 * account number, payment count and payment total as strings, and bind copies them into the text
 * views that AccountHolder.bindView looked up. The holder's view fields are null until bindView
 * has run, so bind depends on the holder having been bound to a view first. bind also decides
 * whether the account number is shown, sets the accessibility heading when it is, and sets the
 * account name view's margins according to marginsEnabled.
 */
package app.ui.models;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.constants2.AttributeIdsJ;

import app.ui.ViewExtensionsKt;

import app.ui.binding.QuadTextBinding;

import app.util.DpUtils;

import strings.StringLookup;

public abstract class AccountSummaryModel extends com.airbnb.epoxy.EpoxyModelWithHolder {

  private String accountName;
  private String accountNumber;
  private String paymentsCount;
  private String paymentsTotalAmount;
  /**
   * Applied to the root view only when the account number is shown; null leaves the root's
   * description unchanged.
   */
  private String contentDescription;
  /**
   * Defaults to false, which selects the branch in applyMargins that uses a fixed 32 dp value.
   */
  private boolean marginsEnabled;

  /**
   * The four text fields start as the same looked-up string rather than null, so bind sets text on
   * each view unless a setter later stores null; contentDescription starts null and marginsEnabled
   * false.
   */
  public AccountSummaryModel() {
    String initial = StringLookup.get(4348);
    accountName = initial;
    accountNumber = initial;
    paymentsCount = initial;
    paymentsTotalAmount = initial;
  }

  @Override
  protected int getDefaultLayout() {
    return AttributeIdsJ.accountSummaryLayout;
  }

  @Override
  public void bind(Object object) {
    // Both untyped overloads cast to AccountHolder and forward; any other holder type throws
    // ClassCastException.
    bind((AccountHolder) object);
  }

  @Override
  public void bind(com.airbnb.epoxy.EpoxyHolder holder) {
    bind((AccountHolder) holder);
  }

  public void bind(AccountHolder holder) {
    // A super call goes straight to the superclass implementation, so it does not re-enter the
    // overloads above.
    super.bind(holder);

    // Null or empty hides the view with GONE, so it takes no layout space; the description and
    // heading are applied only in the visible branch.
    if (accountNumber == null || accountNumber.isEmpty()) {
      holder.getAccountNumberView().setVisibility(View.GONE);
    } else {
      // VISIBLE is set explicitly because a recycled view may still be GONE from an earlier bind
      // that had no number.
      holder.getAccountNumberView().setVisibility(View.VISIBLE);
      holder.getAccountNumberView().setText(accountNumber);
      applyContentDescription(holder);
    }
    // A null field skips setText, so the view keeps whatever text it already held.
    if (accountName != null) {
      holder.getAccountNameView().setText(accountName);
    }
    if (paymentsCount != null) {
      holder.getPaymentsCountView().setText(paymentsCount);
    }
    if (paymentsTotalAmount != null) {
      holder.getPaymentsTotalView().setText(paymentsTotalAmount);
    }

    applyMargins(holder);
  }

  private void applyContentDescription(AccountHolder holder) {
    if (contentDescription != null) {
      holder.getRootView().setContentDescription(contentDescription);
    }

    // The root is marked as a heading even when contentDescription is null.
    androidx.core.view.ViewCompat.setAccessibilityHeading(holder.getRootView(), true);
  }

  /**
   * Only the account name view changes. Each margin read back falls back to 0 when the view's
   * layout params are not MarginLayoutParams.
   */
  private void applyMargins(AccountHolder holder) {
    if (!marginsEnabled) {
      // With margins disabled, the second argument is 32 passed through DpUtils.dpToPx. The first,
      // third and fourth arguments keep the view's current left, right and bottom margins.
      ViewExtensionsKt.setMargins2(holder.getAccountNameView(),
          (holder.getAccountNameView().getLayoutParams() instanceof ViewGroup.MarginLayoutParams) ? ((ViewGroup.MarginLayoutParams) holder.getAccountNameView().getLayoutParams()).leftMargin : 0,
          DpUtils.dpToPx(32),
          (holder.getAccountNameView().getLayoutParams() instanceof ViewGroup.MarginLayoutParams) ? ((ViewGroup.MarginLayoutParams) holder.getAccountNameView().getLayoutParams()).rightMargin : 0,
          (holder.getAccountNameView().getLayoutParams() instanceof ViewGroup.MarginLayoutParams) ? ((ViewGroup.MarginLayoutParams) holder.getAccountNameView().getLayoutParams()).bottomMargin : 0);
    } else {
      // With margins enabled, every argument is read from the view's current margins, so no fixed
      // size is used.
      ViewExtensionsKt.setMargins2(holder.getAccountNameView(),
          (holder.getAccountNameView().getLayoutParams() instanceof ViewGroup.MarginLayoutParams) ? ((ViewGroup.MarginLayoutParams) holder.getAccountNameView().getLayoutParams()).leftMargin : 0,
          (holder.getAccountNameView().getLayoutParams() instanceof ViewGroup.MarginLayoutParams) ? ((ViewGroup.MarginLayoutParams) holder.getAccountNameView().getLayoutParams()).bottomMargin : 0,
          (holder.getAccountNameView().getLayoutParams() instanceof ViewGroup.MarginLayoutParams) ? ((ViewGroup.MarginLayoutParams) holder.getAccountNameView().getLayoutParams()).rightMargin : 0,
          (holder.getAccountNameView().getLayoutParams() instanceof ViewGroup.MarginLayoutParams) ? ((ViewGroup.MarginLayoutParams) holder.getAccountNameView().getLayoutParams()).bottomMargin : 0);
    }
  }

  public final String getAccountName() {
    return accountName;
  }

  public final String getAccountNumber() {
    return accountNumber;
  }

  public final String getContentDescription() {
    return contentDescription;
  }

  public final String getPaymentsCount() {
    return paymentsCount;
  }

  public final String getPaymentsTotalAmount() {
    return paymentsTotalAmount;
  }

  public final boolean isMarginsEnabled() {
    return marginsEnabled;
  }

  public final void setAccountName(String accountName) {
    this.accountName = accountName;
  }

  public final void setAccountNumber(String accountNumber) {
    this.accountNumber = accountNumber;
  }

  public final void setPaymentsCount(String paymentsCount) {
    this.paymentsCount = paymentsCount;
  }

  public final void setPaymentsTotalAmount(String paymentsTotalAmount) {
    this.paymentsTotalAmount = paymentsTotalAmount;
  }

  public final void setMarginsEnabled(boolean marginsEnabled) {
    this.marginsEnabled = marginsEnabled;
  }

  /**
   * Inner rather than static, so each holder is tied to an enclosing model instance. The view
   * fields stay null until bindView(View) has run.
   */
  public final class AccountHolder extends com.airbnb.epoxy.EpoxyHolder {
    public View rootView;
    public TextView accountNumberView;
    public TextView accountNameView;
    public TextView paymentsCountView;
    public TextView paymentsTotalView;

    @Override
    protected void bindView(View itemView) {
      // textOne to textFour feed, in order, the name, number, payment count and total views.
      QuadTextBinding binding = QuadTextBinding.bind(itemView);

      ConstraintLayout root = binding.getRoot();
      setRootView(root);

      EufemiaTextView tvAccountName = binding.textOne;
      setAccountNameView(tvAccountName);

      EufemiaTextView tvAccountNumber = binding.textTwo;
      setAccountNumberView(tvAccountNumber);

      EufemiaTextView tvPaymentsCount = binding.textThree;
      setPaymentsCountView(tvPaymentsCount);

      EufemiaTextView tvTotalAmount = binding.textFour;
      setPaymentsTotalView(tvTotalAmount);
    }

    public final View getRootView() {
      return rootView;
    }

    public final void setRootView(View view) {
      rootView = view;
    }

    public final TextView getAccountNumberView() {
      return accountNumberView;
    }

    public final void setAccountNumberView(TextView textView) {
      accountNumberView = textView;
    }

    public final TextView getAccountNameView() {
      return accountNameView;
    }

    public final void setAccountNameView(TextView textView) {
      accountNameView = textView;
    }

    public final TextView getPaymentsCountView() {
      return paymentsCountView;
    }

    public final void setPaymentsCountView(TextView textView) {
      paymentsCountView = textView;
    }

    public final TextView getPaymentsTotalView() {
      return paymentsTotalView;
    }

    public final void setPaymentsTotalView(TextView textView) {
      paymentsTotalView = textView;
    }
  }

}
