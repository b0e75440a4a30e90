/*
 * Epoxy model for a row with a title and a description, set through chained methods that call
 * onMutation before each write. addTo records the model for Epoxy's debug validation, and
 * handlePreBind and handlePostBind later run that check again. Visibility and unbind callbacks are
 * cast to AccountTextHolder, passed to any registered listener and then to the superclass. equals
 * and hashCode cover the two text fields and whether each listener is set.
 */
package account;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import strings.StringLookup;

public class EmptyAccountModel extends AccountTextBaseModel implements GeneratedModel {
  /**
   * Notified after each unbind when set; equals and hashCode look only at whether it is null.
   */
  private OnModelUnboundListener onUnboundListener;

  private OnModelVisibilityStateChangedListener onVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener onVisibilityChangedListener;

  @Override
  protected AccountTextBaseModel.AccountTextHolder createNewHolder(ViewParent parent) {
    return new AccountTextBaseModel.AccountTextHolder();
  }

  public EmptyAccountModel description(String description) {
    // onMutation runs before the write so Epoxy's debug checks can flag a change to a model
    // already added to a controller.
    onMutation();
    super.setDescription(description);
    return this;
  }

  public void handlePostBind(AccountTextBaseModel.AccountTextHolder holder, int position) {
    // Repeats Epoxy's debug check once binding is done, so a change made during bind is also
    // caught; the message is looked up by key.
    validateStateHasNotChangedSinceAdded(StringLookup.get(6746), position);
  }

  public void throwModelChangedError(EpoxyViewHolder obj,
      AccountTextBaseModel.AccountTextHolder holder, int position) {
    // Same check, reached before binding through handlePreBind, so a change between addTo and bind
    // is reported before stale data reaches the views.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo, so the state recorded is the one the model had once added.
    addWithDebugValidation(controller);
  }

  /**
   * Overridden only to narrow the return type, keeping chained calls on this class.
   */
  @Override
  public EmptyAccountModel id(long id) {
    super.id(id);
    return this;
  }

  public EmptyAccountModel setStringId(CharSequence id) {
    super.id(id);
    return this;
  }

  public void notifyVisibilityChanged(float percentVisibleHeight,
      float percentVisibleWidth, int visibleHeight, int visibleWidth,
      AccountTextBaseModel.AccountTextHolder holder) {
    // The listener runs before the superclass handler and gets this model with the already cast
    // holder.
    if (onVisibilityChangedListener != null) {
      onVisibilityChangedListener.onVisibilityChanged(this, holder, percentVisibleHeight,
          percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  public void notifyVisibilityStateChanged(int visibilityState,
      AccountTextBaseModel.AccountTextHolder holder) {
    if (onVisibilityStateChangedListener != null) {
      onVisibilityStateChangedListener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  public EmptyAccountModel title(String title) {
    onMutation();
    super.setTitle(title);
    return this;
  }

  public void unbind(AccountTextBaseModel.AccountTextHolder holder) {
    // super.unbind runs first, so the listener is told only after the base class has finished
    // unbinding.
    super.unbind(holder);
    if (onUnboundListener != null) {
      onUnboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void handlePostBind(Object holder, int position) {
    handlePostBind((AccountTextBaseModel.AccountTextHolder) holder, position);
  }

  @Override
  public boolean equals(Object o) {
    // Listeners count only by whether each is null, so models with different non-null listeners
    // are equal; e.g. two models titled "A", with null descriptions and no listeners, are equal.
    if (this == o) return true;
    if (!(o instanceof EmptyAccountModel)) return false;
    if (!super.equals(o)) return false;
    EmptyAccountModel that = (EmptyAccountModel) o;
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
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals; a set listener adds 1 at its step, e.g. only onVisibilityChangedListener set
    // shifts the result by 31*31 = 961, because the two later steps each multiply by 31 (the sum
    // may wrap, but the difference modulo 2^32 stays 961).
    int result = super.hashCode();
    result = 31 * result + 0;
    result = 31 * result + (onUnboundListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getDescription() != null ? getDescription().hashCode() : 0);
    return result;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, Object obj) {
    notifyVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (AccountTextHolder) obj);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Object obj) {
    notifyVisibilityStateChanged(visibilityState, (AccountTextHolder) obj);
  }

  @Override
  public void unbind(Object obj) {
    unbind((AccountTextHolder) obj);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
    // Epoxy calls this before bind, so the model is checked on both sides of binding.
    throwModelChangedError(epoxyViewHolder, (AccountTextHolder) obj, i);
  }

  @Override
  public String toString() {
    // Lists only the two text fields before the superclass text; listeners are left out.
    return "EmptyAccountModel_{" +
        "title=" + getTitle() +
        ", description=" + getDescription() +
        "}" + super.toString();
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight,
      float percentVisibleWidth, int visibleHeight, int visibleWidth,
      com.airbnb.epoxy.EpoxyHolder holder) {
    notifyVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (AccountTextBaseModel.AccountTextHolder) holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      com.airbnb.epoxy.EpoxyHolder holder) {
    notifyVisibilityStateChanged(visibilityState, (AccountTextBaseModel.AccountTextHolder) holder);
  }
}
