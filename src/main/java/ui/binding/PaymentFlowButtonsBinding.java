package ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.mivarex.minbank.R;

/**
 * The payment flow's buttons (PaymentFlowFragment's buttonWrapper): continue, and a pending
 * payment's delete, pay-now and remove. Written from the fragment's use; layout
 * payment_flow_buttons.
 */
public final class PaymentFlowButtonsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  public final Button continueButton;

  public final Button deleteButton;

  public final Button payNowButton;

  public final Button removeButton;

  public final android.widget.ImageButton quasaLioButton;

  /** The space the transfer overview opens above the keyboard (TransferOverviewFragment); null where the layout lacks it. */
  public View keyboardView;

  /** The invoice overview's download button and the progress shown while the download link loads (InvoiceOverviewFragment); null where the layout lacks them. */
  public Button secondary;

  public no.mivarex.eufemia.library.widget.EufemiaProgressBar screenProgressBar;

  private PaymentFlowButtonsBinding(@NonNull View rootView, Button continueButton,
      Button deleteButton, Button payNowButton, Button removeButton,
      android.widget.ImageButton quasaLioButton) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.deleteButton = deleteButton;
    this.payNowButton = payNowButton;
    this.removeButton = removeButton;
    this.quasaLioButton = quasaLioButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentFlowButtonsBinding bind(@NonNull View rootView) {
    PaymentFlowButtonsBinding binding = new PaymentFlowButtonsBinding(rootView,
        ViewBindings.findChildViewById(rootView, R.id.continueButton),
        ViewBindings.findChildViewById(rootView, R.id.deleteButton),
        ViewBindings.findChildViewById(rootView, R.id.payNowButton),
        ViewBindings.findChildViewById(rootView, R.id.removeButton),
        ViewBindings.findChildViewById(rootView, R.id.quasaLioButton));
    binding.keyboardView = ViewBindings.findChildViewById(rootView, R.id.keyboardView);
    binding.secondary = ViewBindings.findChildViewById(rootView, R.id.secondary);
    binding.screenProgressBar = ViewBindings.findChildViewById(rootView, R.id.screenProgressBar);
    return binding;
  }

}
