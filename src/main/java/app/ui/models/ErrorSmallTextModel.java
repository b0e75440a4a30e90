/*
 * Wraps ErrorItemModel as an Epoxy generated model for an error row with a title, a message and a
 * button. setSubtitle, setStyle, setColor and setClickAction fill title, message, buttonText and
 * the button click listener. addTo registers the model for debug validation, which handlePreBind
 * and handlePostBind then apply to catch state changed after adding. Visibility and unbind
 * callbacks cast the holder to ErrorItemHolder and notify any registered listener beside the base
 * handler. equals and hashCode compare the three texts by value and the click listener only by
 * whether it is set.
 */
package app.ui.models;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import strings.StringLookup;

/**
 * Every field setter calls onMutation() before storing its value and returns this. Setter names differ
 * from the fields they write.
 */
public class ErrorSmallTextModel extends ErrorItemModel implements GeneratedModel, ButtonModelBuilder  {
  /**
   * Each listener field is only read in this class; when it is null, its callback runs just the
   * base handler.
   */
  private OnModelUnboundListener onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // super.addTo hands the model to the controller, and addWithDebugValidation then registers it
    // for the checks that validateBind and throwModelChanged make later.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Reached through unbind. super.unbind returns before the listener is told, and the listener gets
   * this model and the same holder.
   */
  @Override
  public void unbind(ErrorItemModel.ErrorItemHolder holder) {
    super.unbind(holder);
    OnModelUnboundListener listener = onModelUnboundListener_epoxyGeneratedModel;
    if (listener != null)  {
      listener.onModelUnbound(this, holder);
    }
  }

  @Override
  public ErrorSmallTextModel setColor(String s) {
    onMutation();
    // The value is stored as buttonText, the name under which equals, hashCode and toString read
    // it.
    super.setButtonText(s);
    return this;
  }

  @Override
  protected ErrorItemModel.ErrorItemHolder createNewHolder(ViewParent parent) {
    // The parent is ignored; each call returns a new, empty ErrorItemHolder.
    return new ErrorItemModel.ErrorItemHolder();
  }

  public void validateBind(ErrorItemModel.ErrorItemHolder holder, int position) {
    // The holder is not read; only the position goes on to the check against the state recorded
    // when the model was added.
    validateStateHasNotChangedSinceAdded(StringLookup.get(7642), position);
  }

  public void throwModelChanged(
      EpoxyViewHolder previouslyBoundHolderInfo,
      ErrorItemModel.ErrorItemHolder newHolder, int positionInList) {
    // Only positionInList is passed on; any throw comes from the validation call when it finds the
    // model changed.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", positionInList);
  }

  @Override
  public ErrorSmallTextModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Both id setters forward to super without calling onMutation().
   */
  @Override
  public ErrorSmallTextModel id(CharSequence text) {
    super.id(text);
    return this;
  }

  @Override
  public ErrorSmallTextModel setStyle(String value) {
    onMutation();
    // The value is stored as message.
    super.setMessage(value);
    return this;
  }

  @Override
  public ErrorSmallTextModel setClickAction(
      View.OnClickListener onClickListener) {
    onMutation();
    // equals checks this listener only for null, so replacing one listener with another leaves the
    // model equal and its hashCode unchanged.
    super.setButtonClickListener(onClickListener);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, Object viewHolder) {
    // Narrows the holder to ErrorItemHolder; a holder of another type throws ClassCastException.
    onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (ErrorItemModel.ErrorItemHolder) viewHolder);
  }

  /**
   * The listener runs before super.onVisibilityChanged. onVisibilityChanged in this class routes back here, so calling it instead of
   * super.onVisibilityChanged would never end.
   */
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ErrorItemModel.ErrorItemHolder holder) {
    OnModelVisibilityChangedListener listener = onModelVisibilityChangedListener_epoxyGeneratedModel;
    if (listener != null)  {
      listener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Object viewHolderBase) {
    // Casts and then uses the typed overload, which calls the state listener before super.
    onVisibilityStateChanged(visibilityState, (ErrorItemModel.ErrorItemHolder) viewHolderBase);
  }

  public void onVisibilityStateChanged(int visibilityState, ErrorItemModel.ErrorItemHolder holder) {
    // The listener is read into a local so the null check and the call use the same reference.
    OnModelVisibilityStateChangedListener listener = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    if (listener != null)  {
      listener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public ErrorSmallTextModel setSubtitle(String title) {
    onMutation();
    // The value is stored as title, which equals compares first among the fields.
    super.setTitle(title);
    return this;
  }

  @Override
  public void handlePostBind(Object holder, int position) {
    // Runs after binding; the cast assumes a holder made by createNewHolder.
    validateBind((ErrorItemModel.ErrorItemHolder) holder, position);
  }

  @Override
  public boolean equals(Object o) {
    // The identity and type checks come first, and super.equals must agree before any field in
    // this class is compared.
    if (o == this) return true;
    if (!(o instanceof ErrorSmallTextModel)) return false;
    if (!super.equals(o)) return false;
    ErrorSmallTextModel that = (ErrorSmallTextModel) o;
    // Listeners only count by whether they are set
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Two nulls match, a single null fails, and otherwise String.equals decides; message and
    // buttonText follow the same pattern.
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (getMessage() != null ? !getMessage().equals(that.getMessage()) : that.getMessage() != null) {
      return false;
    }
    if (getButtonText() != null ? !getButtonText().equals(that.getButtonText()) : that.getButtonText() != null) {
      return false;
    }
    // Only whether a click listener is set counts, not which one.
    if ((getButtonClickListener() == null) != (that.getButtonClickListener() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals so equal models hash equally. Example: if result is 10 before the last step,
    // a set click listener gives 311 and none gives 310.
    int result = super.hashCode();
    result = 31 * result + 0;
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getMessage() != null ? getMessage().hashCode() : 0);
    result = 31 * result + (getButtonText() != null ? getButtonText().hashCode() : 0);
    result = 31 * result + (getButtonClickListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public void unbind(Object holder) {
    // Resolves to the ErrorItemHolder overload of unbind above; a holder of another type throws
    // ClassCastException.
    unbind((ErrorItemModel.ErrorItemHolder) holder);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder previouslyBoundHolderInfo,
      Object newHolder, int positionInList) {
    // Runs before binding, so a model changed after being added is reported before its views are
    // filled.
    throwModelChanged(previouslyBoundHolderInfo, (ErrorItemModel.ErrorItemHolder) newHolder, positionInList);
  }

  @Override
  public String toString() {
    // Prints the click listener through its own toString, unlike equals, which only checks it for
    // null.
    return "ErrorSmallTextModel_{"
        + "title=" + getTitle()
        + ", message=" + getMessage()
        + ", buttonText=" + getButtonText()
        + ", onClickListener=" + getButtonClickListener()
        + "}"
        + super.toString();
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, EpoxyHolder holder) {
    // Same routing as the Object overload, so every entry point reaches one typed method.
    onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (ErrorItemModel.ErrorItemHolder) holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, EpoxyHolder holder) {
    // Casts to ErrorItemHolder and uses the typed method that notifies the listener before super.
    onVisibilityStateChanged(visibilityState, (ErrorItemModel.ErrorItemHolder) holder);
  }
}
