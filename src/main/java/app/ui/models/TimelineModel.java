/*
 * Epoxy model for one timeline step over TimelineItemModel: title, icon resource, description,
 * message, content description, a flag hiding the vertical line, and a TimelineStatus. Each fluent
 * setter calls onMutation and then the superclass setter, returning this so calls chain. addTo
 * records the state that handlePreBind and handlePostBind compare against, which is why equals and
 * hashCode list every one of these fields. Visibility and unbind callbacks are relayed to three
 * optional listeners.
 */
package app.ui.models;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;

import no.mivarex.minbank.core.epoxy.data.TimelineStatus;

import strings.StringLookup;

public class TimelineModel extends TimelineItemModel implements com.airbnb.epoxy.GeneratedModel<TimelineItemModel.TimelineItemHolder>, TimelineStatusBuilder {
  private com.airbnb.epoxy.OnModelUnboundListener unboundListener;
  private com.airbnb.epoxy.OnModelVisibilityStateChangedListener visibilityStateChangedListener;
  private com.airbnb.epoxy.OnModelVisibilityChangedListener visibilityChangedListener;

  @Override
  public void addTo(EpoxyController controller) {
    // super.addTo comes first so addWithDebugValidation records the hashCode of the model as
    // added.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public TimelineModel contentDescription(String contentDescription) {
    // onMutation precedes each store so that, with debug validation on after the model was added,
    // Epoxy throws at the change rather than at bind.
    onMutation();
    super.setContentDescription(contentDescription);
    return this;
  }

  @Override
  public void handlePostBind(TimelineItemModel.TimelineItemHolder holder, int position) {
    // Same hash check as handlePreBind, run after binding, with its message from StringLookup.
    validateStateHasNotChangedSinceAdded(StringLookup.get(7214), position);
  }

  @Override
  protected TimelineItemModel.TimelineItemHolder createNewHolder(ViewParent parent) {
    // The parent is not used; an empty holder is returned.
    return new TimelineItemModel.TimelineItemHolder();
  }

  @Override
  public TimelineModel description(String description) {
    onMutation();
    super.setDescription(description);
    return this;
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, TimelineItemModel.TimelineItemHolder holder, int position) {
    // Throws when debug validation is on and hashCode differs from the value recorded in addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public TimelineModel iconRes(Integer iconRes) {
    onMutation();
    super.setIconRes(iconRes);
    return this;
  }

  @Override
  public TimelineModel id(long id) {
    // Only narrows the return type so chained calls keep TimelineModel's setters; id(CharSequence)
    // below does the same.
    super.id(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TimelineModel)) return false;
    if (!super.equals(o)) return false;
    TimelineModel that = (TimelineModel) o;
    // Listeners are compared by presence only.
    if (that.unboundListener == null ^ this.unboundListener == null) return false;
    if (that.visibilityStateChangedListener == null ^ this.visibilityStateChangedListener == null) return false;
    if (that.visibilityChangedListener == null ^ this.visibilityChangedListener == null) return false;
    // Nullable fields are equal only when both are null or equals holds; the line flag compares by
    // value.
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) return false;
    if (getIconRes() != null ? !getIconRes().equals(that.getIconRes()) : that.getIconRes() != null) return false;
    if (getDescription() != null ? !getDescription().equals(that.getDescription()) : that.getDescription() != null) return false;
    if (getMessage() != null ? !getMessage().equals(that.getMessage()) : that.getMessage() != null) return false;
    if (getContentDescription() != null ? !getContentDescription().equals(that.getContentDescription()) : that.getContentDescription() != null) return false;
    if (getHideVerticalLine() != that.getHideVerticalLine()) return false;
    if (getStatus() != null ? !getStatus().equals(that.getStatus()) : that.getStatus() != null) return false;
    return true;
  }

  @Override
  public TimelineModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TimelineModel hideVerticalLine(boolean hideVerticalLine) {
    onMutation();
    super.setHideVerticalLine(hideVerticalLine);
    return this;
  }

  @Override
  public TimelineModel message(String message) {
    onMutation();
    super.setMessage(message);
    return this;
  }

  @Override
  public int hashCode() {
    // Two models equal except for hideVerticalLine differ in hash by 31: the flag adds 1 or 0, and
    // the status step after it multiplies by 31.
    int result = super.hashCode();
    result = 31 * result + 0;
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getIconRes() != null ? getIconRes().hashCode() : 0);
    result = 31 * result + (getDescription() != null ? getDescription().hashCode() : 0);
    result = 31 * result + (getMessage() != null ? getMessage().hashCode() : 0);
    result = 31 * result + (getContentDescription() != null ? getContentDescription().hashCode() : 0);
    result = 31 * result + (getHideVerticalLine() ? 1 : 0);
    result = 31 * result + (getStatus() != null ? getStatus().hashCode() : 0);
    return result;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, TimelineItemModel.TimelineItemHolder object) {
    com.airbnb.epoxy.OnModelVisibilityChangedListener visibilityChangedListener = this.visibilityChangedListener;
    if (visibilityChangedListener != null) {
      // The listener runs before the superclass handler; unbind uses the reverse order.
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, TimelineItemModel.TimelineItemHolder object) {
    com.airbnb.epoxy.OnModelVisibilityStateChangedListener visibilityStateChangedListener = this.visibilityStateChangedListener;
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public TimelineModel status(TimelineStatus status) {
    onMutation();
    super.setStatus(status);
    return this;
  }

  @Override
  public TimelineModel title(String title) {
    onMutation();
    super.setTitle(title);
    return this;
  }

  @Override
  public void unbind(TimelineItemModel.TimelineItemHolder object) {
    // The superclass unbind finishes before the listener is told.
    super.unbind(object);
    com.airbnb.epoxy.OnModelUnboundListener unboundListener = this.unboundListener;
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public String toString() {
    // Labels differ from getters: icon prints getIconRes(), accessibilityContentDescription
    // getContentDescription() and lastStep getHideVerticalLine().
    return "TimelineModel_{"
        + "title=" + getTitle()
        + ", icon=" + getIconRes()
        + ", description=" + getDescription()
        + ", message=" + getMessage()
        + ", accessibilityContentDescription=" + getContentDescription()
        + ", lastStep=" + getHideVerticalLine()
        + ", status=" + getStatus()
        + "}" + super.toString();
  }
}
