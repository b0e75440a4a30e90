/*
 * Extends EmptyStateModel as an Epoxy generated model. Three optional listeners are fired around
 * the superclass's unbind and visibility callbacks. Equality, hashing and toString cover the
 * empty-state text and which listeners are present. Both Epoxy bind hooks lead to
 * validateStateHasNotChangedSinceAdded, which checks the model against the state recorded in
 * addTo. Because hashCode covers the text, changing the text after adding is something that check
 * can report.
 */
package app.ui.models;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;

import strings.StringLookup;

/**
 * Each entry point that takes Object or EpoxyHolder casts the holder to EmptyStateHolder and forwards to
 * the named method. A holder of any other type fails with ClassCastException.
 */
public class EmptyListIconWithTextModel extends EmptyStateModel
    implements com.airbnb.epoxy.GeneratedModel, ValueListBuilder {
  /**
   * Listener fields count in equals and hashCode only by being null or not, so two models holding
   * different listeners of the same kinds compare equal.
   */
  private com.airbnb.epoxy.OnModelUnboundListener unboundListener;
  private com.airbnb.epoxy.OnModelVisibilityChangedListener visibilityListener;
  private com.airbnb.epoxy.OnModelVisibilityStateChangedListener visibilityStateListener;

  @Override
  protected EmptyStateModel.EmptyStateHolder createNewHolder(ViewParent parent) {
    return new EmptyStateModel.EmptyStateHolder();
  }

  /**
   * Reached from handlePostBind; it sets no views itself and only runs Epoxy's check that the
   * model has not changed since it was added, reporting the position with the message.
   */
  public void bind(EmptyStateModel.EmptyStateHolder holder, int position) {
    validateStateHasNotChangedSinceAdded(StringLookup.a(2691), position);
  }

  /**
   * Reached from handlePreBind and runs the same check as bind; viewHolder is accepted but not
   * used.
   */
  public void bindWithChangeError(com.airbnb.epoxy.EpoxyViewHolder viewHolder,
      EmptyStateModel.EmptyStateHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public EmptyListIconWithTextModel id(long id2) {
    super.id(id2);
    return this;
  }

  @Override
  public EmptyListIconWithTextModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, EmptyStateModel.EmptyStateHolder holder) {
    // The field is read into a local once, and the listener is told before the superclass handles
    // the event.
    com.airbnb.epoxy.OnModelVisibilityChangedListener visibilityListener = this.visibilityListener;
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void addTo(EpoxyController controller) {
    // addWithDebugValidation gets the same controller after the superclass has handled it.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  public void onVisibilityStateChanged(int visibilityState, EmptyStateModel.EmptyStateHolder holder) {
    com.airbnb.epoxy.OnModelVisibilityStateChangedListener visibilityStateListener = this.visibilityStateListener;
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public EmptyListIconWithTextModel setEmptyText(String text) {
    // onMutation is called first so that Epoxy can reject a change to a model already added to a
    // controller before the text is altered.
    onMutation();
    super.updateEmptyText(text);
    return this;
  }

  public void onUnbind(EmptyStateModel.EmptyStateHolder holder) {
    // Unlike the visibility callbacks, the superclass runs first and the listener is told
    // afterward.
    super.unbind(holder);
    com.airbnb.epoxy.OnModelUnboundListener unboundListener = this.unboundListener;
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void handlePostBind(Object holder, int position) {
    bind((EmptyStateModel.EmptyStateHolder) holder, position);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof EmptyListIconWithTextModel)) {
      return false;
    }
    // Superclass state is compared first, then listener presence, then text.
    if (!super.equals(o)) {
      return false;
    }
    EmptyListIconWithTextModel that = (EmptyListIconWithTextModel) o;
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    // Text is compared by value, and two null texts count as equal.
    if (getEmptyText() != null ? !getEmptyText().equals(that.getEmptyText()) : that.getEmptyText() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // empty slot that always contributes 0
    result = 31 * result + 0;
    // Worked example: with super.hashCode() 0, only unboundListener set and null text, result goes
    // 0, 0, 1, 31, 961, then 29791.
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (getEmptyText() != null ? getEmptyText().hashCode() : 0);
    return result;
  }

  @Override
  public void unbind(EmptyStateModel.EmptyStateHolder holder) {
    // The calls run one way only: unbind goes to onUnbind, which calls the superclass unbind
    // directly, so there is no loop.
    onUnbind(holder);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, Object holder, int position) {
    bindWithChangeError(viewHolder, (EmptyStateModel.EmptyStateHolder) holder, position);
  }

  @Override
  public String toString() {
    return "EmptyListIconWithTextModel_{" +
        "text=" + getEmptyText() +
        "}" + super.toString();
  }
}
