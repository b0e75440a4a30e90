/*
 * Epoxy model for a link row. It extends LinkListItemModel and exposes the base fields under the
 * builder's card-oriented setter names. Each setter calls onMutation before writing, so changing a
 * model that is already added to a controller is caught. addTo records the state that the pre-bind
 * and post-bind checks compare with. equals, hashCode and toString cover the base fields, while
 * the click listener and the three optional listeners are compared only by whether they are set.
 * Unbind and visibility events reach any set listener before the base class.
 */
package app.ui.models;

import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import strings.StringLookup;

/**
 * Model for a link list item.
 */

public class LinkModel extends LinkListItemModel implements GeneratedModel<LinkListItemModel.LinkListHolder>, CardSingleLinkModelBuilder {
  private OnModelUnboundListener<LinkModel, LinkListItemModel.LinkListHolder> modelUnboundListener;

  private OnModelVisibilityStateChangedListener<LinkModel, LinkListItemModel.LinkListHolder> visibilityStateChangedListener;

  private OnModelVisibilityChangedListener<LinkModel, LinkListItemModel.LinkListHolder> visibilityChangedListener;

  /**
   * Adds the model to the controller and then records its state for the later bind-time checks.
   * Any setter called after this point trips onMutation.
   */
  @Override
  public void addTo(@NonNull EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  protected LinkListItemModel.LinkListHolder createNewHolder(@NonNull ViewParent parent) {
    return new LinkListItemModel.LinkListHolder();
  }

  @NonNull
  @Override
  public LinkModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Returns LinkModel rather than the base type, so chained builder calls keep access to this
   * class's setters.
   */
  @NonNull
  @Override
  public LinkModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  /** The key the property and mortgage calculator lists give a link row: the model's id. */
  public LinkModel setKey(CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * Writes to the base info message, which equals compares and toString reports as infoMessage.
   */
  @NonNull
  @Override
  public LinkModel setStatusText(CharSequence infoMessage) {
    onMutation();
    super.setInfoMessage(infoMessage);
    return this;
  }

  @NonNull
  @Override
  public LinkModel setStatusIconRes(Integer icon) {
    onMutation();
    super.setIconRes(icon);
    return this;
  }

  /**
   * Fills the base title text, which toString reports as text.
   */
  @NonNull
  @Override
  public LinkModel setCardHolderName(String cardHolderName) {
    onMutation();
    super.setTitleText(cardHolderName);
    return this;
  }

  /**
   * The value becomes the row's accessibility action hint, not visible text.
   */
  @NonNull
  @Override
  public LinkModel setMaskedCardNumber(String cardNumber) {
    onMutation();
    super.setAccessibilityActionHint(cardNumber);
    return this;
  }

  /**
   * Stores the value as the base icon tint attribute, not as an icon resource.
   */
  @NonNull
  @Override
  public LinkModel setVendorIconRes(@Nullable Integer iconRes) {
    onMutation();
    super.setIconTintAttr(iconRes);
    return this;
  }

  /**
   * Stores the value as the base navigation icon resource.
   */
  @NonNull
  @Override
  public LinkModel setStatusTextColor(@Nullable Integer color) {
    onMutation();
    super.setNavIconRes(color);
    return this;
  }

  /**
   * The flag sets the base loading state, which toString reports as showSpinner.
   */
  @NonNull
  @Override
  public LinkModel setShowBackground(boolean showBackground) {
    onMutation();
    super.setLoading(showBackground);
    return this;
  }

  /**
   * The text becomes the base warning message, which toString reports as warningText.
   */
  @NonNull
  @Override
  public LinkModel setCardNumberContentDescription(String warningMessage) {
    onMutation();
    super.setWarningMessage(warningMessage);
    return this;
  }

  @NonNull
  @Override
  public LinkModel setCardClickListener(View.OnClickListener clickListener) {
    onMutation();
    super.setClickListener(clickListener);
    return this;
  }

  /**
   * Runs after binding and fails with the looked-up message if the state no longer matches what
   * addTo recorded.
   */
  public void validateBind(@NonNull LinkListItemModel.LinkListHolder holder, int position) {
    validateStateHasNotChangedSinceAdded(StringLookup.lookup(3995), position);
  }

  /**
   * Lets the base class unbind first and then notifies the optional listener with the same holder.
   */
  @Override
  public void unbind(@NonNull LinkListItemModel.LinkListHolder holder) {
    super.unbind(holder);
    if (modelUnboundListener != null) {
      modelUnboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void handlePostBind(LinkListItemModel.LinkListHolder holder, int position) {
    validateBind(holder, position);
  }

  /**
   * Runs the same check before binding with a fixed message, so changes made between addTo and
   * bind are caught first.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder, LinkListItemModel.LinkListHolder object, int position) {
    reportModelChangedDuringBind(holder, object, position);
  }

  public void reportModelChangedDuringBind(@NonNull EpoxyViewHolder holder,
                                           @NonNull LinkListItemModel.LinkListHolder view, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the"
        + " controller and being bound.", position);
  }

  /**
   * Value fields are compared with equals, and two nulls count as equal. The click listener and
   * the three optional listeners are compared only by presence, so supplying a fresh lambda for
   * the same role does not make two rows differ.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof LinkModel)) return false;
    if (!super.equals(o)) return false;
    LinkModel that = (LinkModel) o;
    if ((modelUnboundListener == null) != (that.modelUnboundListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    if (getIconRes() != null ? !getIconRes().equals(that.getIconRes()) : that.getIconRes() != null) {
      return false;
    }
    if (getNavIconRes() != null ? !getNavIconRes().equals(that.getNavIconRes()) : that.getNavIconRes() != null) {
      return false;
    }
    if ((getClickListener() == null) != (that.getClickListener() == null)) {
      return false;
    }
    if (getTitleText() != null ? !getTitleText().equals(that.getTitleText()) : that.getTitleText() != null) {
      return false;
    }
    if (getWarningMessage() != null ? !getWarningMessage().equals(that.getWarningMessage()) : that.getWarningMessage() != null) {
      return false;
    }
    if (isLoading() != that.isLoading()) {
      return false;
    }
    if (getIconTintAttr() != null ? !getIconTintAttr().equals(that.getIconTintAttr()) : that.getIconTintAttr() != null) {
      return false;
    }
    if (getInfoMessage() != null ? !getInfoMessage().equals(that.getInfoMessage()) : that.getInfoMessage() != null) {
      return false;
    }
    if (getAccessibilityActionHint() != null ? !getAccessibilityActionHint().equals(that.getAccessibilityActionHint()) : that.getAccessibilityActionHint() != null) {
      return false;
    }
    return true;
  }

  /**
   * Uses the same fields in the same order as equals, so equal models hash alike. The click
   * listener adds 1 when set and 0 when null.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + 0;
    result = 31 * result + (modelUnboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (getIconRes() != null ? getIconRes().hashCode() : 0);
    result = 31 * result + (getNavIconRes() != null ? getNavIconRes().hashCode() : 0);
    result = 31 * result + (getClickListener() == null ? 0 : 1);
    result = 31 * result + (getTitleText() != null ? getTitleText().hashCode() : 0);
    result = 31 * result + (getWarningMessage() != null ? getWarningMessage().hashCode() : 0);
    result = 31 * result + (isLoading() ? 1 : 0);
    result = 31 * result + (getIconTintAttr() != null ? getIconTintAttr().hashCode() : 0);
    result = 31 * result + (getInfoMessage() != null ? getInfoMessage().hashCode() : 0);
    result = 31 * result + (getAccessibilityActionHint() != null ? getAccessibilityActionHint().hashCode() : 0);
    return result;
  }

  /**
   * The listener receives this model and the holder before the base class processes the same
   * event.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                  int visibleHeight, int visibleWidth,
                                  @NonNull LinkListItemModel.LinkListHolder object) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
                                       @NonNull LinkListItemModel.LinkListHolder object) {
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Lists the base fields under their row names and then appends the base description.
   */
  @Override
  public String toString() {
    return "LinkModel_{"
        + "linkIcon=" + getIconRes()
        + ", navIcon=" + getNavIconRes()
        + ", onClickListener=" + getClickListener()
        + ", text=" + getTitleText()
        + ", warningText=" + getWarningMessage()
        + ", showSpinner=" + isLoading()
        + ", linkIconTintAttrResId=" + getIconTintAttr()
        + ", infoMessage=" + getInfoMessage()
        + ", accessibilityActionHint=" + getAccessibilityActionHint()
        + "}"
        + super.toString();
  }
}
