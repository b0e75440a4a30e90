/*
 * Epoxy model for a single text label on TextLabelModel, with message as its only content field.
 * message stores the string through the superclass setter after onMutation, while this class's own
 * setText only sets the model id. addTo records the state that handlePreBind and handlePostBind
 * check, and equals and hashCode cover the text plus whether each of three optional listeners is
 * set.
 */
package app.ui.models;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;

import strings.StringLookup;

public class NetworkFailureModel extends TextLabelModel implements com.airbnb.epoxy.GeneratedModel<TextLabelModel.LabelHolder>, LabelBuilder {
  private com.airbnb.epoxy.OnModelUnboundListener unboundListener;
  private com.airbnb.epoxy.OnModelVisibilityStateChangedListener visibilityStateChangedListener;
  private com.airbnb.epoxy.OnModelVisibilityChangedListener visibilityChangedListener;

  @Override
  protected TextLabelModel.LabelHolder createNewHolder(ViewParent parent) {
    // The parent is not used; an empty holder is returned.
    return new TextLabelModel.LabelHolder();
  }

  @Override
  public void handlePostBind(TextLabelModel.LabelHolder holder, int position) {
    // Same hash check as handlePreBind, run after binding, with its message taken from
    // StringLookup.
    validateStateHasNotChangedSinceAdded(StringLookup.get(6719), position);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, TextLabelModel.LabelHolder holder, int position) {
    // Throws when debug validation is on and hashCode differs from the value recorded in addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public NetworkFailureModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public NetworkFailureModel setText(CharSequence key) {
    // Sets no text: key goes to Epoxy's id(CharSequence), so the shown label comes only from
    // message.
    super.id(key);
    return this;
  }

  @Override
  public NetworkFailureModel message(String message) {
    onMutation();
    // super. goes to TextLabelModel's setter and bypasses this class's setText, which would only
    // change the id.
    super.setText(message);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, TextLabelModel.LabelHolder object) {
    com.airbnb.epoxy.OnModelVisibilityChangedListener visibilityChangedListener = this.visibilityChangedListener;
    if (visibilityChangedListener != null) {
      // The listener runs before the superclass handler; unbind does the reverse.
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void addTo(EpoxyController controller) {
    // super.addTo must come first so addWithDebugValidation records the hashCode of the model as
    // added.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, TextLabelModel.LabelHolder object) {
    com.airbnb.epoxy.OnModelVisibilityStateChangedListener visibilityStateChangedListener = this.visibilityStateChangedListener;
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void unbind(TextLabelModel.LabelHolder object) {
    super.unbind(object);
    com.airbnb.epoxy.OnModelUnboundListener unboundListener = this.unboundListener;
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof NetworkFailureModel)) return false;
    if (!super.equals(o)) return false;
    NetworkFailureModel that = (NetworkFailureModel) o;
    // Listeners are compared by presence only.
    if (that.unboundListener == null ^ this.unboundListener == null) return false;
    if (that.visibilityStateChangedListener == null ^ this.visibilityStateChangedListener == null) return false;
    if (that.visibilityChangedListener == null ^ this.visibilityChangedListener == null) return false;
    if (getText() != null ? !getText().equals(that.getText()) : that.getText() != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // With no listeners and null text every step adds 0, so the result is super.hashCode() times
    // 31^5 (28,629,151), wrapping on overflow; a set listener adds 1 at its step.
    int result = super.hashCode();
    result = 31 * result + 0;
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (getText() != null ? getText().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The label message prints getText().
    return "NetworkFailureModel_{"
        + "message=" + getText()
        + "}" + super.toString();
  }
}
