/*
 * Gives the payment flow's app bar views as fields, found by id under an AppBarLayout root, so
 * callers need no lookups of their own. A binding can only be built through bind, and getRoot
 * returns the same root that bind received.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import no.mivarex.minbank.R;

/**
 * The payment flow's app bar (PaymentFlowFragment's newPaymentAppBar): a collapsing title and a
 * close button. Written from the fragment's use; layout new_payment_app_bar.
 */
public final class NewPaymentAppBarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  public final CollapsingToolbarLayout collapsingToolbarLayout;

  public final ImageButton closeButton;

  private NewPaymentAppBarBinding(@NonNull AppBarLayout rootView,
      CollapsingToolbarLayout collapsingToolbarLayout, ImageButton closeButton) {
    this.rootView = rootView;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewPaymentAppBarBinding bind(@NonNull View rootView) {
    // The cast requires rootView itself to be an AppBarLayout, or it throws ClassCastException.
    // Each child comes from ViewBindings.findChildViewById, which yields null when no descendant
    // has that id, and that null goes into the field unchecked.
    return new NewPaymentAppBarBinding((AppBarLayout) rootView,
        ViewBindings.findChildViewById(rootView, R.id.collapsingToolbarLayout),
        ViewBindings.findChildViewById(rootView, R.id.closeButton));
  }
}
