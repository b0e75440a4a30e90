/*
 * Drives a button row through loading states. bind reads loadingState and either shows the button,
 * swaps it for a progress bar, or hides the whole row. ButtonHolder finds the root, button and
 * progress bar once in bindView. bind then sets visibility, text, the enabled flag and a click
 * listener that invokes callback, and unbind removes that listener. The property setters only
 * store values, so changes appear at the next bind.
 */
package app.ui.models;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import no.mivarex.eufemia.library.widget.EufemiaButton;
import no.mivarex.minbank.core.epoxy.data.LoadingState;

import no.mivarex.minbank.R;

import app.ui.binding.ButtonLoaderBinding;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public abstract class LoadingButtonModel extends com.airbnb.epoxy.EpoxyModelWithHolder<LoadingButtonModel.ButtonHolder> {

  /**
   * Starts as IDLE, so a model whose state is never set shows its button.
   */
  private LoadingState loadingState = LoadingState.IDLE;
  private kotlin.jvm.functions.Function0 callback = null;
  /**
   * The default label comes from the string table, and setButtonText rejects null.
   */
  private String buttonText = StringLookup.a(2658);
  private boolean buttonEnabled = true;

  @Override
  protected int getDefaultLayout() {
    return R.layout.button_loader;
  }

  /**
   * The callback is read at click time rather than bind time, so a callback set later is still
   * used and a null one makes the click do nothing.
   */
  private static void onButtonClick(LoadingButtonModel this$0, View it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    kotlin.jvm.functions.Function0 clickListener = this$0.callback;
    if (clickListener != null) {
      clickListener.invoke();
    }
  }

  public void bind(ButtonHolder holder) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    // Any state not listed in these cases leaves every visibility as it was.
    switch (this.loadingState) {
      case IDLE:
        holder.getItemView().setVisibility(View.VISIBLE);
        // The label is applied only in the IDLE state.
        holder.getButton().setText(this.buttonText);
        holder.getButton().setVisibility(View.VISIBLE);
        holder.getProgressView().setVisibility(View.GONE);
        break;
      case LOADING:
        // INVISIBLE rather than GONE keeps the button's space in the layout while the progress bar
        // shows.
        holder.getButton().setVisibility(View.INVISIBLE);
        holder.getProgressView().setVisibility(View.VISIBLE);
        break;
      case GONE:
        // GONE also hides the root view, which collapses the whole row.
        holder.getItemView().setVisibility(View.GONE);
        holder.getButton().setVisibility(View.GONE);
        holder.getProgressView().setVisibility(View.GONE);
        break;
      default:
        break;
    }

    // The listener and the enabled flag are set in every state, including GONE.
    holder.getButton().setOnClickListener((view) -> onButtonClick(this, view));
    holder.getButton().setEnabled(this.buttonEnabled);
  }

  public final LoadingState getLoadingState() {
    return this.loadingState;
  }

  public final void setLoadingState(LoadingState state) {
    Intrinsics.checkNotNullParameter(state, "<set-?>");
    this.loadingState = state;
  }

  public final kotlin.jvm.functions.Function0 getCallback() {
    return this.callback;
  }

  public final void setCallback(kotlin.jvm.functions.Function0 callback) {
    this.callback = callback;
  }

  public final String getButtonText() {
    return this.buttonText;
  }

  public final void setButtonText(String text) {
    Intrinsics.checkNotNullParameter(text, "<set-?>");
    this.buttonText = text;
  }

  public final boolean isButtonEnabled() {
    return this.buttonEnabled;
  }

  public final void setButtonEnabled(boolean value) {
    this.buttonEnabled = value;
  }

  public void unbind(ButtonHolder holder) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    // Clearing the listener stops a recycled button from invoking this model's callback.
    holder.getButton().setOnClickListener(null);
  }

  public final class ButtonHolder extends com.airbnb.epoxy.EpoxyHolder {

    public View itemView;
    public Button button;
    public ContentLoadingProgressBar progressView;

    /**
     * Until bindView(View) has stored a view, each getter passes its label to Intrinsics.throwUninitializedPropertyAccessException instead of
     * returning the view.
     */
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

    public final Button getButton() {
      Button button = this.button;
      if (button != null) {
        return button;
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("btnItemSingleButton");
        return null;
      }
    }

    public final void setButton(Button button) {
      Intrinsics.checkNotNullParameter(button, "<set-?>");
      this.button = button;
    }

    public final ContentLoadingProgressBar getProgressView() {
      ContentLoadingProgressBar progressBar = this.progressView;
      if (progressBar != null) {
        return progressBar;
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("progressView");
        return null;
      }
    }

    public final void setProgressView(ContentLoadingProgressBar progressBar) {
      Intrinsics.checkNotNullParameter(progressBar, "<set-?>");
      this.progressView = progressBar;
    }

    @Override
    protected void bindView(View itemView) {
      Intrinsics.checkNotNullParameter(itemView, StringLookup.a(510));
      // The binding root becomes itemView, and the layout's actionButton and progressBar are
      // stored as the button and progress views.
      ButtonLoaderBinding binding = ButtonLoaderBinding.bind(itemView);
      Intrinsics.checkNotNullExpressionValue(binding, "bind(...)");
      ConstraintLayout root = binding.getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
      this.setItemView((View) root);
      EufemiaButton buttonOneSingleButton = binding.actionButton;
      Intrinsics.checkNotNullExpressionValue(buttonOneSingleButton, "btnItemSingleButton");
      this.setButton((Button) buttonOneSingleButton);
      ContentLoadingProgressBar progressBar;
      progressBar = binding.progressBar;
      Intrinsics.checkNotNullExpressionValue(progressBar, "progressViewItemSingleButton");
      this.setProgressView(progressBar);
    }
  }
}
