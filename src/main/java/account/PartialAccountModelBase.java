/*
 * Base Epoxy model that shows an error message and a retry button inflated from
 * LayoutIds.partial_account. bindHolder writes the message and installs a click listener that
 * reads the model's callback when tapped; PartialAccountHolder reaches both views through a
 * binding made in bindView. Both bind overloads cast the holder and route to bindHolder.
 */
package account;

import android.view.View;
import android.widget.Button;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import kotlin.Unit;

import no.mivarex.eufemia.library.widget.EufemiaButton;
import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.flow.screens.LayoutIds;
import app.ui.binding.ButtonTextBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import strings.StringLookup;

public abstract class PartialAccountModelBase extends EpoxyModelWithHolder {
  private String errorMessage;

  private Function0 onRetryClick;

  private static final void handleRetryClick(PartialAccountModelBase this$0,
      View it) {
    // The Kotlin null check throws for a null model; the callback runs only when one is set, and
    // it is read at click time.
    Intrinsics.checkNotNullParameter(this$0, StringLookup.get(6714));
    Function0 onRetryClick = this$0.onRetryClick;
    Unit unit = (onRetryClick != null) ? (Unit) onRetryClick.invoke() : null;
  }

  public void bindHolder(PartialAccountModelBase.PartialAccountHolder holder) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    // Without a callback this bind attaches no listener; with one, the listener reads the callback
    // again on each click, so a later setRetryClick is seen.
    if (onRetryClick != null) {
      holder.getRetryButton().setOnClickListener(it->handleRetryClick(PartialAccountModelBase.this,it ));
    }
    String errorMessage = this.errorMessage;
    // A null message leaves the text view's current text in place.
    if (errorMessage != null) {
      holder.getErrorDescription().setText(errorMessage);
    }
  }

  public final String getErrorMessage() {
    return errorMessage;
  }

  public final Function0 getRetryClick() {
    return onRetryClick;
  }

  @Override
  public void bind(Object holder) {
    bindHolder((PartialAccountHolder) holder);
  }

  public final void setErrorMessage(String errorMessage) {
    this.errorMessage = errorMessage;
  }

  public final void setRetryClick(Function0 onRetryClick) {
    this.onRetryClick = onRetryClick;
  }

  @Override
  protected int getDefaultLayout() {
    return LayoutIds.partial_account;
  }

  @Override
  public void bind(EpoxyHolder holder) {
    bindHolder((PartialAccountHolder) holder);
  }

  public final class PartialAccountHolder extends EpoxyHolder {
    private ButtonTextBinding binding;

    @Override
    protected void bindView(View itemView) {
      Intrinsics.checkNotNullParameter(itemView, StringLookup.get(9424));
      ButtonTextBinding bind = ButtonTextBinding.bind(itemView);
      Intrinsics.checkNotNullExpressionValue(bind, "bind(...)");
      // Set once per holder when Epoxy binds it to the inflated view; both getters depend on it.
      this.binding=bind;
    }

    public final Button getRetryButton() {
      ButtonTextBinding retryButton = this.binding;
      // Before bindView runs, the binding is null and this throws
      // UninitializedPropertyAccessException instead of returning.
      if (retryButton == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        retryButton = null;
      }
      EufemiaButton bRetry2 = retryButton.button;
      Intrinsics.checkNotNullExpressionValue(bRetry2, "bRetry2");
      return bRetry2;
    }

    public final EufemiaTextView getErrorDescription() {
      ButtonTextBinding errorDescription = this.binding;
      if (errorDescription == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        errorDescription = null;
      }
      EufemiaTextView tvErrorDescription = errorDescription.textOne;
      Intrinsics.checkNotNullExpressionValue(tvErrorDescription, "tvErrorDescription");
      return tvErrorDescription;
    }
  }
}
