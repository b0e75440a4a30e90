/*
 * Epoxy model for an error row that holds a message and a retry callback, both set through chained
 * methods that call onMutation before writing the fields in PartialAccountModelBase. addTo and the
 * pre- and post-bind hooks run Epoxy's debug check against the state captured when the model was
 * added. Visibility and unbind events are cast to PartialAccountHolder and passed to any
 * registered listener as well as the superclass. equals and hashCode use the message by value and
 * the callback and listeners by presence.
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

public class PartialAccountModel extends PartialAccountModelBase implements GeneratedModel {
  /**
   * Called after super.unbind; only its presence affects equals and hashCode.
   */
  private OnModelUnboundListener onUnboundListener;

  private OnModelVisibilityStateChangedListener onVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener onVisibilityChangedListener;

  @Override
  protected PartialAccountModelBase.PartialAccountHolder createNewHolder(ViewParent parent) {
    // The new holder has no binding until Epoxy calls its bindView with the inflated view.
    return new PartialAccountModelBase.PartialAccountHolder();
  }

  public PartialAccountModel errorMessage(String errorMessage) {
    // onMutation precedes the write so a change after the model was added to a controller can be
    // flagged.
    onMutation();
    super.setErrorMessage(errorMessage);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo, so the recorded state reflects the model as added.
    addWithDebugValidation(controller);
  }

  public void handlePostBind(PartialAccountModelBase.PartialAccountHolder holder, int position) {
    // Post-bind pass of the debug check, catching changes made during bind; the message is looked
    // up by key.
    validateStateHasNotChangedSinceAdded(StringLookup.get(7671), position);
  }

  public void throwModelChangedError(EpoxyViewHolder obj,
      PartialAccountModelBase.PartialAccountHolder holder, int position) {
    // Pre-bind pass via handlePreBind, before the error text and retry listener reach the views.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public PartialAccountModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Epoxy hashes the text to a long id; equal text gives equal ids.
   */
  public PartialAccountModel setStringId(CharSequence id) {
    super.id(id);
    return this;
  }

  /**
   * Read at click time by the listener bindHolder installs; equals and hashCode see only whether
   * it is null.
   */
  public PartialAccountModel retryClick(Function0 retryClick) {
    onMutation();
    super.setRetryClick(retryClick);
    return this;
  }

  public void notifyVisibilityChanged(float percentVisibleHeight,
      float percentVisibleWidth, int visibleHeight, int visibleWidth,
      PartialAccountModelBase.PartialAccountHolder holder) {
    // The listener gets the event before the superclass handler.
    if (onVisibilityChangedListener != null) {
      onVisibilityChangedListener.onVisibilityChanged(this, holder, percentVisibleHeight,
          percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  public void notifyVisibilityStateChanged(int visibilityState,
      PartialAccountModelBase.PartialAccountHolder holder) {
    if (onVisibilityStateChangedListener != null) {
      onVisibilityStateChangedListener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  public void unbind(PartialAccountModelBase.PartialAccountHolder holder) {
    super.unbind(holder);
    if (onUnboundListener != null) {
      onUnboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void handlePostBind(Object holder, int position) {
    handlePostBind((PartialAccountHolder) holder, position);
  }

  @Override
  public boolean equals(Object o) {
    // errorMessage compares by value; e.g. two models with message "x", a retry callback each and
    // no listeners are equal even if the callbacks differ.
    if (this == o) return true;
    if (!(o instanceof PartialAccountModel)) return false;
    if (!super.equals(o)) return false;
    PartialAccountModel that = (PartialAccountModel) o;
    if ((onUnboundListener == null) != (that.onUnboundListener == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
      return false;
    }
    if (getErrorMessage() != null ? !getErrorMessage().equals(that.getErrorMessage()) : that.getErrorMessage() != null) {
      return false;
    }
    if ((getRetryClick() == null) != (that.getRetryClick() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals; e.g. errorMessage "x" instead of null adds "x".hashCode() = 120 at its step,
    // which the final step multiplies by 31, so the results differ by 3720; a retry callback adds
    // 1.
    int result = super.hashCode();
    result = 31 * result + 0;
    result = 31 * result + (onUnboundListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (getErrorMessage() != null ? getErrorMessage().hashCode() : 0);
    result = 31 * result + (getRetryClick() != null ? 1 : 0);
    return result;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, Object obj) {
    // The cast throws ClassCastException if any other holder type is passed.
    notifyVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (PartialAccountHolder) obj);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Object obj) {
    notifyVisibilityStateChanged(visibilityState, (PartialAccountHolder) obj);
  }

  @Override
  public void unbind(Object obj) {
    unbind((PartialAccountHolder) obj);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
    throwModelChangedError(epoxyViewHolder, (PartialAccountHolder) obj, i);
  }

  @Override
  public String toString() {
    // Shows only errorMessage, then the superclass text.
    return "PartialAccountModel_{" +
        "errorMessage=" + getErrorMessage() +
        "}" + super.toString();
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight,
      float percentVisibleWidth, int visibleHeight, int visibleWidth,
      com.airbnb.epoxy.EpoxyHolder holder) {
    notifyVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (PartialAccountModelBase.PartialAccountHolder) holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      com.airbnb.epoxy.EpoxyHolder holder) {
    notifyVisibilityStateChanged(visibilityState, (PartialAccountModelBase.PartialAccountHolder) holder);
  }
}
