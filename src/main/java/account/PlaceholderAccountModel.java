/*
 * Base Epoxy model for a card with an icon, title, description, action button and close button,
 * inflated from LayoutIds.account_placeholder. Its setters fill the fields, and bindHolder copies
 * them into the views held by PlaceholderHolder and attaches click listeners that look up the
 * primary or secondary callback at click time. PlaceholderHolder takes each view from a
 * CardActionBinding in bindView and throws if a view is read before that.
 */
package account;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import no.mivarex.eufemia.library.widget.EufemiaButton;
import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.flow.screens.LayoutIds;
import app.ui.binding.CardActionBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import strings.StringLookup;

public abstract class PlaceholderAccountModel extends EpoxyModelWithHolder {
  private String title;

  private String description;

  /**
   * Drawable resource id; null means bindHolder leaves the icon untouched.
   */
  private Integer iconResource;

  private String buttonText;

  /**
   * Invoked on action button clicks; when null the click does nothing.
   */
  private Function0 onPrimaryClick;

  /**
   * Invoked on close button clicks; when null the click does nothing.
   */
  private Function0 onSecondaryClick;

  private static final void handlePrimaryClick(PlaceholderAccountModel this$0,
      View it) {
    // Looks the callback up on the model at each click, so whichever callback is current at click
    // time runs.
    Intrinsics.checkNotNullParameter(this$0, StringLookup.get(6679));
    Function0 onPrimaryClick = this$0.onPrimaryClick;
    if (onPrimaryClick != null) onPrimaryClick.invoke();
  }

  private static final void handleSecondaryClick(PlaceholderAccountModel this$0,
      View it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    Function0 onSecondaryClick = this$0.onSecondaryClick;
    if (onSecondaryClick != null) onSecondaryClick.invoke();
  }

  public void bindHolder(PlaceholderAccountModel.PlaceholderHolder holder) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    // Title and description are set even when null; Android's TextView then shows empty text, so
    // text left from a recycled view is cleared.
    holder.getTitleView().setText(title);
    holder.getDescriptionView().setText(description);
    Integer iconResource = this.iconResource;
    if (iconResource != null) {
      // Unboxed only after the null check, so a null id never throws here.
      int resId = iconResource;
      holder.getIconView().setImageResource(resId);
    }
    Button actionButton = holder.getActionButton();
    actionButton.setText(buttonText);
    // Both listeners are attached on every bind whether or not callbacks are set; each handler
    // checks for null when clicked.
    actionButton.setOnClickListener(it->handlePrimaryClick(PlaceholderAccountModel.this,it));
    holder.getCloseButton().setOnClickListener(it->handleSecondaryClick(PlaceholderAccountModel.this,it));
  }

  public final Function0 getPrimaryClick() {
    return onPrimaryClick;
  }

  public final String getButtonText() {
    return buttonText;
  }

  public final Function0 getSecondaryClick() {
    return onSecondaryClick;
  }

  public final String getDescription() {
    return description;
  }

  public final Integer getIconResource() {
    return iconResource;
  }

  public final String getTitle() {
    return title;
  }

  @Override
  public void bind(Object holder) {
    // Both bind overloads cast to PlaceholderHolder; any other holder type throws
    // ClassCastException.
    bindHolder((PlaceholderHolder) holder);
  }

  public final void setPrimaryClick(Function0 onPrimaryClick) {
    this.onPrimaryClick = onPrimaryClick;
  }

  public final void setButtonText(String buttonText) {
    this.buttonText = buttonText;
  }

  public final void setSecondaryClick(Function0 onSecondaryClick) {
    this.onSecondaryClick = onSecondaryClick;
  }

  public final void setDescription(String description) {
    this.description = description;
  }

  @Override
  protected int getDefaultLayout() {
    // Layout Epoxy inflates for this model; bindView expects the views of CardActionBinding in it.
    return LayoutIds.account_placeholder;
  }

  public final void setIconResource(Integer iconResource) {
    this.iconResource = iconResource;
  }

  public final void setTitle(String title) {
    this.title = title;
  }

  @Override
  public void bind(EpoxyHolder holder) {
    bindHolder((PlaceholderHolder) holder);
  }

  public final class PlaceholderHolder extends EpoxyHolder {
    /**
     * Holds the close ImageButton from the binding, typed as its ImageView superclass.
     */
    public ImageView closeButton;

    public Button actionButton;

    public ImageView iconView;

    public TextView descriptionView;

    public TextView titleView;

    public View rootView;

    @Override
    protected void bindView(View itemView) {
      Intrinsics.checkNotNullParameter(itemView, StringLookup.get(3807));
      // Each view is checked non-null and stored through its setter, which itself rejects null, so
      // afterwards each getter returns a view.
      CardActionBinding binding = CardActionBinding.bind(itemView);
      Intrinsics.checkNotNullExpressionValue(binding, "bind(...)");
      View root = binding.getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
      setRootView(root);
      ImageView ivIcon = binding.icon;
      Intrinsics.checkNotNullExpressionValue(ivIcon, "ivIcon");
      setIconView(ivIcon);
      EufemiaTextView tvTitle = binding.title;
      Intrinsics.checkNotNullExpressionValue(tvTitle, "tvTitle");
      setTitleView(tvTitle);
      EufemiaTextView tvDescription = binding.subtitle;
      Intrinsics.checkNotNullExpressionValue(tvDescription, "tvDescription");
      setDescriptionView(tvDescription);
      EufemiaButton bGenericButton = binding.actionButton;
      Intrinsics.checkNotNullExpressionValue(bGenericButton, "bGenericButton");
      setActionButton(bGenericButton);
      ImageButton ivClose = binding.closeButton;
      Intrinsics.checkNotNullExpressionValue(ivClose, "ivClose");
      setCloseButton(ivClose);
    }

    public final ImageView getCloseButton() {
      ImageView imageView = this.closeButton;
      // Returns the view once bindView has stored it; before that the Kotlin helper always throws
      // UninitializedPropertyAccessException, so the method never returns null.
      if (imageView!= null) return imageView;
      Intrinsics.throwUninitializedPropertyAccessException("bClose");
      return null;
    }

    public final Button getActionButton() {
      Button button = this.actionButton;
      if (button!= null) return button;
      Intrinsics.throwUninitializedPropertyAccessException("bGenericButton");
      return null;
    }

    public final ImageView getIconView() {
      ImageView imageView = this.iconView;
      if (imageView!= null) return imageView;
      Intrinsics.throwUninitializedPropertyAccessException("ivIcon");
      return null;
    }

    public final TextView getDescriptionView() {
      TextView textView = this.descriptionView;
      if (textView!= null) return textView;
      Intrinsics.throwUninitializedPropertyAccessException("tvDescription");
      return null;
    }

    public final TextView getTitleView() {
      TextView textView = this.titleView;
      if (textView!= null) return textView;
      Intrinsics.throwUninitializedPropertyAccessException("tvTitle");
      return null;
    }

    public final void setCloseButton(ImageView imageView) {
      // Rejects null with an exception, so a holder field is never reset to null.
      Intrinsics.checkNotNullParameter(imageView, "<set-?>");
      this.closeButton=imageView;
    }

    public final void setActionButton(Button button) {
      Intrinsics.checkNotNullParameter(button, "<set-?>");
      this.actionButton=button;
    }

    public final void setRootView(View view) {
      Intrinsics.checkNotNullParameter(view, "<set-?>");
      this.rootView=view;
    }

    public final void setIconView(ImageView imageView) {
      Intrinsics.checkNotNullParameter(imageView, "<set-?>");
      this.iconView=imageView;
    }

    public final void setDescriptionView(TextView textView) {
      Intrinsics.checkNotNullParameter(textView, "<set-?>");
      this.descriptionView=textView;
    }

    public final void setTitleView(TextView textView) {
      Intrinsics.checkNotNullParameter(textView, "<set-?>");
      this.titleView=textView;
    }
  }
}
