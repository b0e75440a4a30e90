/*
 * Epoxy model for a placeholder card with a title, description, optional icon, button text and two
 * click callbacks, each set through a chained method that calls onMutation before writing the
 * inherited field. addTo and the pre- and post-bind hooks run Epoxy's debug check that the model
 * has not changed since it was added. Visibility and unbind events are cast to PlaceholderHolder
 * and reach any registered listener as well as the superclass. Text and icon fields count in
 * equals and hashCode by value; callbacks and listeners count only by presence.
 */
package account;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.jvm.functions.Function0;
import strings.StringLookup;

public class MarketingAccountPlaceholderModel extends PlaceholderAccountModel implements GeneratedModel {
  /**
   * Notified after the superclass unbinds; equals and hashCode see only whether it is null.
   */
  private OnModelUnboundListener onUnboundListener;

  private OnModelVisibilityStateChangedListener onVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener onVisibilityChangedListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Follows super.addTo so the state recorded for later checks is the one the model had when
    // added.
    addWithDebugValidation(controller);
  }

  public MarketingAccountPlaceholderModel title(String title) {
    onMutation();
    super.setTitle(title);
    return this;
  }

  public MarketingAccountPlaceholderModel description(String description) {
    onMutation();
    super.setDescription(description);
    return this;
  }

  /**
   * A null value makes bindHolder skip setImageResource, leaving the icon view's current image in
   * place.
   */
  public MarketingAccountPlaceholderModel iconResource(Integer iconResource) {
    onMutation();
    super.setIconResource(iconResource);
    return this;
  }

  public MarketingAccountPlaceholderModel buttonText(String buttonText) {
    onMutation();
    super.setButtonText(buttonText);
    return this;
  }

  /**
   * Counts in equals and hashCode only by presence, so replacing one non-null callback with
   * another leaves both unchanged.
   */
  public MarketingAccountPlaceholderModel primaryClick(Function0 primaryClick) {
    onMutation();
    super.setPrimaryClick(primaryClick);
    return this;
  }

  /**
   * Stored for the close button and read when it is clicked rather than at bind.
   */
  public MarketingAccountPlaceholderModel secondaryClick(Function0 secondaryClick) {
    onMutation();
    super.setSecondaryClick(secondaryClick);
    return this;
  }

  @Override
  protected PlaceholderAccountModel.PlaceholderHolder createNewHolder(ViewParent parent) {
    return new PlaceholderAccountModel.PlaceholderHolder();
  }

  public void handlePostBind(PlaceholderAccountModel.PlaceholderHolder holder, int position) {
    // Post-bind run of the debug check, so a change made while binding is caught too; the message
    // is looked up by key.
    validateStateHasNotChangedSinceAdded(StringLookup.get(6689), position);
  }

  public void throwModelChangedError(EpoxyViewHolder obj,
      PlaceholderAccountModel.PlaceholderHolder holder, int position) {
    // Reached through handlePreBind, so a change between addTo and bind is reported before the
    // views are updated.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public MarketingAccountPlaceholderModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Epoxy folds idObj and each preset into one long id, so the same parts in the same order give
   * the same id; with no presets it equals the id of idObj alone.
   */
  public MarketingAccountPlaceholderModel setStringIds(CharSequence idObj,
      CharSequence... presets) {
    super.id(idObj, presets);
    return this;
  }

  public void notifyVisibilityChanged(float percentVisibleHeight,
      float percentVisibleWidth, int visibleHeight, int visibleWidth,
      PlaceholderAccountModel.PlaceholderHolder holder) {
    // The listener sees the event first, then the superclass handles it with the same holder.
    if (onVisibilityChangedListener != null) {
      onVisibilityChangedListener.onVisibilityChanged(this, holder, percentVisibleHeight,
          percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  public void notifyVisibilityStateChanged(int visibilityState,
      PlaceholderAccountModel.PlaceholderHolder holder) {
    if (onVisibilityStateChangedListener != null) {
      onVisibilityStateChangedListener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  public void unbind(PlaceholderAccountModel.PlaceholderHolder holder) {
    // super.unbind completes before the listener is called.
    super.unbind(holder);
    if (onUnboundListener != null) {
      onUnboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public boolean equals(Object o) {
    // iconResource compares with Integer.equals, so two separately boxed Integers holding the same
    // id are equal; primary and secondary clicks, like the listeners, compare only by whether each
    // is null.
    if (this == o) return true;
    if (!(o instanceof MarketingAccountPlaceholderModel)) return false;
    if (!super.equals(o)) return false;
    MarketingAccountPlaceholderModel that = (MarketingAccountPlaceholderModel) o;
    if ((onUnboundListener == null) != (that.onUnboundListener == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (getDescription() != null ? !getDescription().equals(that.getDescription()) : that.getDescription() != null) {
      return false;
    }
    if (getIconResource() != null ? !getIconResource().equals(that.getIconResource()) : that.getIconResource() != null) {
      return false;
    }
    if (getButtonText() != null ? !getButtonText().equals(that.getButtonText()) : that.getButtonText() != null) {
      return false;
    }
    if ((getPrimaryClick() == null) != (that.getPrimaryClick() == null)) {
      return false;
    }
    if ((getSecondaryClick() == null) != (that.getSecondaryClick() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Same fields as equals; e.g. setting only secondaryClick raises the result by exactly 1,
    // since its term is last, while setting only primaryClick raises it by 31 (modulo 2^32 if the
    // sum wraps).
    int result = super.hashCode();
    result = 31 * result + 0;
    result = 31 * result + (onUnboundListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getDescription() != null ? getDescription().hashCode() : 0);
    result = 31 * result + (getIconResource() != null ? getIconResource().hashCode() : 0);
    result = 31 * result + (getButtonText() != null ? getButtonText().hashCode() : 0);
    result = 31 * result + (getPrimaryClick() != null ? 1 : 0);
    result = 31 * result + (getSecondaryClick() != null ? 1 : 0);
    return result;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, Object obj) {
    // The cast throws ClassCastException if Epoxy passes a holder of any other type.
    notifyVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (PlaceholderHolder) obj);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Object obj) {
    notifyVisibilityStateChanged(visibilityState, (PlaceholderHolder) obj);
  }

  @Override
  public void unbind(Object obj) {
    unbind((PlaceholderHolder) obj);
  }

  @Override
  public void handlePostBind(Object obj, int i) {
    handlePostBind((PlaceholderHolder) obj, i);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
    throwModelChangedError(epoxyViewHolder, (PlaceholderHolder) obj, i);
  }

  @Override
  public String toString() {
    // Leaves out the two click callbacks and the listeners.
    return "MarketingAccountPlaceholderModel_{" +
        "title=" + getTitle() +
        ", description=" + getDescription() +
        ", iconResource=" + getIconResource() +
        ", buttonText=" + getButtonText() +
        "}" + super.toString();
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight,
      float percentVisibleWidth, int visibleHeight, int visibleWidth,
      com.airbnb.epoxy.EpoxyHolder holder) {
    // EpoxyHolder-typed overloads reach the same notify methods as the Object-typed ones.
    notifyVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (PlaceholderAccountModel.PlaceholderHolder) holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      com.airbnb.epoxy.EpoxyHolder holder) {
    notifyVisibilityStateChanged(visibilityState, (PlaceholderAccountModel.PlaceholderHolder) holder);
  }
}
