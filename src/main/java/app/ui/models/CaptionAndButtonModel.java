/*
 * Builds a caption row with a close button for an Epoxy controller, on top of CloseButtonModel. It
 * adds chainable setters, optional visibility and unbind listeners, and the equality Epoxy uses to
 * diff rows. addTo records the model's hash. handlePreBind and handlePostBind then recompute the
 * hash and compare it, which catches a field changed after the model was added. That check depends
 * on hashCode, so equals and hashCode must cover every value a setter writes, and each setter
 * calls onMutation before writing.
 */
package app.ui.models;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import strings.StringLookup;

public class CaptionAndButtonModel extends CloseButtonModel implements GeneratedModel<CloseButtonModel.CloseButtonHolder> {
  /**
   * Notified with this model and its holder after the base unbind finishes; equals and hashCode
   * look only at whether it is set.
   */
  private OnModelUnboundListener<CaptionAndButtonModel, CloseButtonModel.CloseButtonHolder> boundListener;
  /**
   * Holds the state-change listener; onVisibilityStateChanged forwards the new visibility state to
   * it.
   */
  private OnModelVisibilityStateChangedListener<CaptionAndButtonModel, CloseButtonModel.CloseButtonHolder> visibilityChangedListener;
  /**
   * Holds the listener that onVisibilityChanged forwards the visible percentages and pixel sizes
   * to.
   */
  private OnModelVisibilityChangedListener<CaptionAndButtonModel, CloseButtonModel.CloseButtonHolder> visibilityStateChangedListener;

  @Override
  protected CloseButtonHolder createNewHolder(ViewParent parent) {
    return new CloseButtonHolder();
  }

  @Override
  public void handlePostBind(CloseButtonModel.CloseButtonHolder holder, int position) {
    // Runs the same hash comparison as handlePreBind, after binding, with a message taken from the
    // string table.
    validateStateHasNotChangedSinceAdded(StringLookup.lookup(4978), position);
  }

  @Override
  public void addTo(EpoxyController group) {
    // super.addTo places the model in the controller, then addWithDebugValidation records its
    // current hash for the bind-time comparisons.
    super.addTo(group);
    addWithDebugValidation(group);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyHolder, CloseButtonModel.CloseButtonHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public CaptionAndButtonModel id(long id) { super.id(id); return this; }

  /**
   * Derives the id from several numbers through the varargs id overload and returns this for
   * chaining.
   */
  public CaptionAndButtonModel setIds(Number... ids) { super.id(ids); return this; }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight,
      float percentVisibleWidth, int totalHeightVisible, int totalWidthVisible,
      CloseButtonModel.CloseButtonHolder holder
  ) {
    // The listener runs before super, so it sees each visibility update before the base class
    // handles it.
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth,
          totalHeightVisible, totalWidthVisible);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, CloseButtonModel.CloseButtonHolder holder
  ) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  /**
   * Writes the title after onMutation, so Epoxy's debug validation can flag a call made after the
   * model was added.
   */
  public CaptionAndButtonModel setText10(String val) {
    onMutation();
    super.setTitle(val);
    return this;
  }

  @Override
  public void unbind(CloseButtonModel.CloseButtonHolder holder) {
    // The listener is told only after the base class has finished unbinding the holder.
    super.unbind(holder);
    if (boundListener != null) {
      boundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public String toString() {
    return "CaptionAndButtonModel_{"
        + "text=" + getTitle()
        + ", actionHint=" + getCloseDescription()
        + "}"
        + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof CaptionAndButtonModel)) return false;
    if (!super.equals(o)) return false;
    CaptionAndButtonModel that = (CaptionAndButtonModel) o;
    // Listeners count only by presence. Two models with different non-null listeners are still
    // equal, so swapping one listener for another is not seen as a change when rows are diffed.
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) return false;
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) return false;
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) return false;
    if (getCloseDescription() != null ? !getCloseDescription().equals(that.getCloseDescription()) : that.getCloseDescription() != null) return false;
    // The close listener also counts only by presence, matching the 1-or-0 term in hashCode.
    if ((getOnCloseListener() == null) != (that.getOnCloseListener() == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Folds each field into the base hash with the usual 31 multiplier. For example, a base hash
    // of 2 becomes 62 after the reserved slot, and then 1922 when no bound listener is set.
    int _result = super.hashCode();
    // reserved slot, always 0
    _result = 31 * _result + 0;
    _result = 31 * _result + (boundListener != null ? 1 : 0);
    _result = 31 * _result + (visibilityChangedListener != null ? 1 : 0);
    _result = 31 * _result + (visibilityStateChangedListener != null ? 1 : 0);
    // A title changed after addTo changes this sum, and that difference is what the pre- and
    // post-bind checks detect.
    _result = 31 * _result + (getTitle() != null ? getTitle().hashCode() : 0);
    _result = 31 * _result + (getCloseDescription() != null ? getCloseDescription().hashCode() : 0);
    _result = 31 * _result + (getOnCloseListener() != null ? 1 : 0);
    return _result;
  }
}
