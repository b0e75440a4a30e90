/*
 * Epoxy model over SummaryLoadingModel for header, body and footer texts, a progress value,
 * maximum and label, two progress flags, a status, an action listener and two content
 * descriptions. It declares no setters of its own for those values; it supplies the holder, id
 * chaining, Epoxy's add and bind-time checks, and equals, hashCode and toString over the
 * superclass getters. The pre- and post-bind checks compare hashCode with the value taken in
 * addTo, so a field missing from hashCode could change after adding without being caught.
 * Visibility and unbind events go to optional listeners.
 */
package app.ui.models;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;

import strings.StringLookup;

public class TextWithCircularProgressModel extends SummaryLoadingModel implements com.airbnb.epoxy.GeneratedModel<SummaryLoadingModel.SummaryLoadingHolder> {
  private com.airbnb.epoxy.OnModelUnboundListener unboundListener;
  private com.airbnb.epoxy.OnModelVisibilityStateChangedListener visibilityStateChangedListener;
  private com.airbnb.epoxy.OnModelVisibilityChangedListener visibilityChangedListener;

  @Override
  public void addTo(EpoxyController controller) {
    // super.addTo runs before addWithDebugValidation, which rejects a second add and records
    // hashCode for the bind checks.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePostBind(SummaryLoadingModel.SummaryLoadingHolder holder, int position) {
    // Same hash check as handlePreBind, run after binding, with its message from StringLookup.
    validateStateHasNotChangedSinceAdded(StringLookup.get(7223), position);
  }


  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TextWithCircularProgressModel)) return false;
    if (!super.equals(o)) return false;
    TextWithCircularProgressModel that = (TextWithCircularProgressModel) o;
    // Listeners are compared by presence only.
    if (that.unboundListener == null ^ this.unboundListener == null) return false;
    if (that.visibilityStateChangedListener == null ^ this.visibilityStateChangedListener == null) return false;
    if (that.visibilityChangedListener == null ^ this.visibilityChangedListener == null) return false;
    if (getTopHeaderText() != null ? !getTopHeaderText().equals(that.getTopHeaderText()) : that.getTopHeaderText() != null) return false;
    if (getHeaderText() != null ? !getHeaderText().equals(that.getHeaderText()) : that.getHeaderText() != null) return false;
    if (getBodyText() != null ? !getBodyText().equals(that.getBodyText()) : that.getBodyText() != null) return false;
    if (getFooterText() != null ? !getFooterText().equals(that.getFooterText()) : that.getFooterText() != null) return false;
    // Value, max and the two flags compare by value; the other fields use null-safe equals.
    if (getProgressValue() != that.getProgressValue()) return false;
    if (getProgressMax() != that.getProgressMax()) return false;
    if (getProgressLabel() != null ? !getProgressLabel().equals(that.getProgressLabel()) : that.getProgressLabel() != null) return false;
    if (isProgressIndeterminate() != that.isProgressIndeterminate()) return false;
    // The listener is compared with its own equals; for a lambda or any class not overriding it
    // that is identity, so a new listener object on each build makes otherwise equal models differ
    // and Epoxy rebinds them.
    if (getActionListener() != null ? !getActionListener().equals(that.getActionListener()) : that.getActionListener() != null) return false;
    if (getStatus() != null ? !getStatus().equals(that.getStatus()) : that.getStatus() != null) return false;
    if (getContentDescription() != null ? !getContentDescription().equals(that.getContentDescription()) : that.getContentDescription() != null) return false;
    if (getProgressContentDescription() != null ? !getProgressContentDescription().equals(that.getProgressContentDescription()) : that.getProgressContentDescription() != null) return false;
    if (isProgressCentered() != that.isProgressCentered()) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Follows equals field by field; booleans add 1 or 0, so two models differing only in
    // isProgressCentered have hashes exactly 1 apart.
    int result = super.hashCode();
    result = 31 * result + 0;
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (getTopHeaderText() != null ? getTopHeaderText().hashCode() : 0);
    result = 31 * result + (getHeaderText() != null ? getHeaderText().hashCode() : 0);
    result = 31 * result + (getBodyText() != null ? getBodyText().hashCode() : 0);
    result = 31 * result + (getFooterText() != null ? getFooterText().hashCode() : 0);
    result = 31 * result + getProgressValue();
    result = 31 * result + getProgressMax();
    result = 31 * result + (getProgressLabel() != null ? getProgressLabel().hashCode() : 0);
    result = 31 * result + (isProgressIndeterminate() ? 1 : 0);
    result = 31 * result + (getActionListener() != null ? getActionListener().hashCode() : 0);
    result = 31 * result + (getStatus() != null ? getStatus().hashCode() : 0);
    result = 31 * result + (getContentDescription() != null ? getContentDescription().hashCode() : 0);
    result = 31 * result + (getProgressContentDescription() != null ? getProgressContentDescription().hashCode() : 0);
    result = 31 * result + (isProgressCentered() ? 1 : 0);
    return result;
  }

  @Override
  protected SummaryLoadingModel.SummaryLoadingHolder createNewHolder(ViewParent parent) {
    // The parent is not used; an empty holder is returned.
    return new SummaryLoadingModel.SummaryLoadingHolder();
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, SummaryLoadingModel.SummaryLoadingHolder holder, int position) {
    // Throws when debug validation is on and hashCode no longer matches the value recorded in
    // addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public TextWithCircularProgressModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Overrides nothing; it only sets the Epoxy id from key, without onMutation, and returns this
   * class so chaining continues.
   */
  public TextWithCircularProgressModel setIdentifier(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, SummaryLoadingModel.SummaryLoadingHolder object) {
    com.airbnb.epoxy.OnModelVisibilityChangedListener visibilityChangedListener = this.visibilityChangedListener;
    if (visibilityChangedListener != null) {
      // The listener runs before the superclass handler.
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SummaryLoadingModel.SummaryLoadingHolder object) {
    com.airbnb.epoxy.OnModelVisibilityStateChangedListener visibilityStateChangedListener = this.visibilityStateChangedListener;
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void unbind(SummaryLoadingModel.SummaryLoadingHolder object) {
    // The superclass unbind finishes before the listener is told.
    super.unbind(object);
    com.airbnb.epoxy.OnModelUnboundListener unboundListener = this.unboundListener;
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public String toString() {
    // Labels differ from getters: totalProgress prints getProgressValue(), remainingProgress
    // getProgressMax(), progressAnimationEnabled isProgressIndeterminate() and onColoredBackground
    // isProgressCentered(); the action listener is not printed.
    return "TextWithCircularProgressModel_{"
        + "topHeader=" + getTopHeaderText()
        + ", header=" + getHeaderText()
        + ", body=" + getBodyText()
        + ", footer=" + getFooterText()
        + ", totalProgress=" + getProgressValue()
        + ", remainingProgress=" + getProgressMax()
        + ", progressBottomText=" + getProgressLabel()
        + ", progressAnimationEnabled=" + isProgressIndeterminate()
        + ", status=" + getStatus()
        + ", modelAccessibilityText=" + getContentDescription()
        + ", progressAccessibilityText=" + getProgressContentDescription()
        + ", onColoredBackground=" + isProgressCentered()
        + "}" + super.toString();
  }
}
