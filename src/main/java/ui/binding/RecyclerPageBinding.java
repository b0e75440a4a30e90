/*
 * Binds a list page rooted in a ConstraintLayout. Its required parts are a progress bar, a
 * recycler view, toolbar and footer sub-bindings, a button bar and an empty-state view, and it
 * also has four optional views. bind checks the required children in a fixed order and throws with
 * the missing id on the first absent one. Only then does it construct the binding and fill the
 * optional public fields, which stay null when a layout lacks them. Code that reads the optional
 * fields must check them for null, while the final fields are always present after bind returns.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

import no.mivarex.eufemia.library.widget.EufemiaProgressBar;

import app.flow.screens.ResourceIds;

import strings.StringLookup;

public final class RecyclerPageBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EufemiaProgressBar progressBar;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final AppBarToolbarBinding toolbarBinding;

  @NonNull
  public final ButtonBarBinding footerBinding;

  @NonNull
  public final LinearLayout buttonBar;

  @NonNull
  public final View emptyView;

  /** The payment flow's page (PaymentFlowFragment): the loading cover, its buttons and app bar; null in pages without them. */
  public View recyclerViewContainer;

  /**
   * Set by bind by passing the buttonWrapper view to PaymentFlowButtonsBinding.bind, or left null
   * when the page has no such view.
   */
  public PaymentFlowButtonsBinding buttonWrapper;

  /**
   * Filled the same way, by passing the newPaymentAppBar view to NewPaymentAppBarBinding.bind, and
   * null when that view is absent.
   */
  public NewPaymentAppBarBinding newPaymentAppBar;

  /** The transfer overview's sending indicator (TransferOverviewFragment); null in pages without it. */
  public EufemiaProgressBar pbSending;

  private RecyclerPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull EufemiaProgressBar progressBar,
      @NonNull EpoxyRecyclerView recyclerView, @NonNull AppBarToolbarBinding toolbarBinding,
      @NonNull ButtonBarBinding footerBinding, @NonNull LinearLayout buttonBar,
      @NonNull View emptyView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.toolbarBinding = toolbarBinding;
    this.footerBinding = footerBinding;
    this.buttonBar = buttonBar;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // contentLayout is the root itself, so this field and getRoot() return the same object. This cast
      // runs before any lookup, so a root of the wrong type fails with ClassCastException rather
      // than the missing-id message.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ResourceIds.pageProgressBar;
      EufemiaProgressBar progressBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.recyclerView;
      EpoxyRecyclerView recyclerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      View toolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is bound immediately after it is found. An exception from that nested
      // bind therefore stops this one before the footer is examined.
      AppBarToolbarBinding toolbarBinding = AppBarToolbarBinding.bind(toolbar);

      id = ResourceIds.buttonBarFooter;
      View footer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      ButtonBarBinding footerBinding = ButtonBarBinding.bind(footer);

      id = ResourceIds.buttonBar;
      LinearLayout buttonBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buttonBar == null) {
        break missingId;
      }

      id = ResourceIds.emptyView;
      View emptyView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      RecyclerPageBinding binding = new RecyclerPageBinding((ConstraintLayout) rootView, contentLayout, progressBar, recyclerView, toolbarBinding, footerBinding, buttonBar, emptyView);
      // The optional lookups run only after every required child was found, and they never break
      // out of the block. A null result is simply stored, so pages without these views still bind.
      // Their ids come from the app's R class rather than from ResourceIds.
      binding.recyclerViewContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, no.mivarex.minbank.R.id.recyclerViewContainer);
      View buttons = androidx.viewbinding.ViewBindings.findChildViewById(rootView, no.mivarex.minbank.R.id.buttonWrapper);
      // The nested bind is only attempted when the view exists; otherwise the field is left null.
      binding.buttonWrapper = buttons == null ? null : PaymentFlowButtonsBinding.bind(buttons);
      View appBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, no.mivarex.minbank.R.id.newPaymentAppBar);
      binding.newPaymentAppBar = appBar == null ? null : NewPaymentAppBarBinding.bind(appBar);
      binding.pbSending = androidx.viewbinding.ViewBindings.findChildViewById(rootView, no.mivarex.minbank.R.id.pbSending);
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.get(8848).concat(missingId));
  }
}
