/*
 * Provides an Epoxy generated model over SwitchItemModel for a selectable row with a title, a
 * bottom description, an icon, a checked state, a key, accessibility text and a checked-change
 * callback. Fluent setters write these base fields, and addTo registers the model for debug
 * validation, which handlePreBind and handlePostBind later apply. Visibility and unbind callbacks
 * narrow the holder to SwitchHolder and notify any registered listener beside the base handler.
 * equals and hashCode compare six values, and count the checked-change callback and the three
 * model listeners only by whether each is set.
 */
package app.ui.models;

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
 * Every field setter calls onMutation() before storing its value and returns this so calls can chain. New
 * setters should keep that order.
 */
public class SelectableItemModel extends SwitchItemModel implements GeneratedModel, TextModelBuilder  {
  /**
   * Each listener field is only read in this class; when it is null, its callback runs just the
   * base handler.
   */
  private OnModelUnboundListener onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // super.addTo hands the model to the controller, and addWithDebugValidation then registers it
    // for the checks that validateBind and throwModelChanged make later.
    addWithDebugValidation(controller);
  }

  @Override
  public SelectableItemModel contentDescription(
      String contentDescription) {
    onMutation();
    // The text is compared by value in equals and printed as accessibilityText by toString.
    super.setContentDescription(contentDescription);
    return this;
  }

  @Override
  public SelectableItemModel bottomDescription(
      String bottomDescription) {
    onMutation();
    super.setBottomDescription(bottomDescription);
    return this;
  }

  @Override
  protected SwitchItemModel.SwitchHolder createNewHolder(
      ViewParent parent) {
    // The parent is ignored; each call returns a new, empty SwitchHolder.
    return new SwitchItemModel.SwitchHolder();
  }

  public void validateBind(SwitchItemModel.SwitchHolder holder, int position) {
    // The holder is not read; only the position goes on to the check against the state recorded
    // when the model was added.
    validateStateHasNotChangedSinceAdded(StringLookup.get(6705), position);
  }

  /**
   * Reached from handlePreBind, before binding. Passes validateStateHasNotChangedSinceAdded a fixed message and the position in the
   * list.
   */
  public void throwModelChanged(
      EpoxyViewHolder previouslyBoundHolderInfo,
      SwitchItemModel.SwitchHolder newHolder, int positionInList) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", positionInList);
  }

  @Override
  public SelectableItemModel iconResId(Integer iconResId) {
    onMutation();
    // A boxed Integer, so null is accepted; equals treats two nulls as a match and otherwise
    // compares by Integer.equals, not by reference.
    super.setIconResId(iconResId);
    return this;
  }

  /**
   * Both id setters only forward to super and return this. Unlike the field setters, they do not call
   * onMutation().
   */
  @Override
  public SelectableItemModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SelectableItemModel id(CharSequence text,
      CharSequence... others) {
    // Forwards the extra id parts together with the first one.
    super.id(text, others);
    return this;
  }

  @Override
  public void handlePostBind(Object holder, int position) {
    // Runs after binding; the cast assumes a holder made by createNewHolder, and any other type
    // throws ClassCastException.
    validateBind((SwitchItemModel.SwitchHolder) holder, position);
  }

  @Override
  public SelectableItemModel key(String id) {
    onMutation();
    // The parameter is named id but is stored with setKey; it is separate from the Epoxy id set
    // through the id methods.
    super.setKey(id);
    return this;
  }

  @Override
  public SelectableItemModel checkedChangedListener(kotlin.jvm.functions.Function2 checkedChangedListener) {
    onMutation();
    // equals checks this Function2 only for null, so swapping one callback for another leaves the
    // model equal and its hashCode unchanged.
    super.setCheckedChangedListener(checkedChangedListener);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, Object viewHolder) {
    // Narrows the holder to SwitchHolder before reaching the typed method.
    onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (SwitchItemModel.SwitchHolder) viewHolder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Object viewHolderBase) {
    // Casts and then uses the typed overload, which calls the state listener before super.
    onVisibilityStateChanged(visibilityState, (SwitchItemModel.SwitchHolder) viewHolderBase);
  }

  /**
   * The registered listener sees the change before super.onVisibilityChanged runs. This must call super.onVisibilityChanged, not onVisibilityChanged,
   * because the onVisibilityChanged override below routes back into this method and would recurse without end.
   */
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SwitchItemModel.SwitchHolder holder) {
    OnModelVisibilityChangedListener listener = onModelVisibilityChangedListener_epoxyGeneratedModel;
    if (listener != null)  {
      listener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  /**
   * Same order as onVisibilityChanged. Calling onVisibilityStateChanged instead of super.onVisibilityStateChanged would loop through the onVisibilityStateChanged
   * override below.
   */
  public void onVisibilityStateChanged(int visibilityState,
      SwitchItemModel.SwitchHolder holder) {
    OnModelVisibilityStateChangedListener listener = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    if (listener != null)  {
      listener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public SelectableItemModel checked(boolean checked) {
    onMutation();
    // A primitive boolean, so it is compared directly in equals and hashed as 1 or 0.
    super.setChecked(checked);
    return this;
  }

  @Override
  public SelectableItemModel title(String title) {
    onMutation();
    // The title is the first field that equals, hashCode and toString read.
    super.setTitle(title);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // The identity and type checks come first, and super.equals must agree before any field in
    // this class is compared.
    if (o == this) return true;
    if (!(o instanceof SelectableItemModel)) return false;
    if (!super.equals(o)) return false;
    SelectableItemModel that = (SelectableItemModel) o;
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
    // Two nulls match, a single null fails, and otherwise the value's equals decides;
    // bottomDescription, iconResId, key and contentDescription follow the same pattern.
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (getBottomDescription() != null ? !getBottomDescription().equals(that.getBottomDescription()) : that.getBottomDescription() != null) {
      return false;
    }
    if (getIconResId() != null ? !getIconResId().equals(that.getIconResId()) : that.getIconResId() != null) {
      return false;
    }
    if (isChecked() != that.isChecked()) {
      return false;
    }
    if (getKey() != null ? !getKey().equals(that.getKey()) : that.getKey() != null) {
      return false;
    }
    if (getContentDescription() != null ? !getContentDescription().equals(that.getContentDescription()) : that.getContentDescription() != null) {
      return false;
    }
    // Only whether a callback is set counts, not which one.
    if ((getCheckedChangedListener() == null) != (that.getCheckedChangedListener() == null)) {
      return false;
    }
    return true;
  }

  /**
   * Reached through unbind. The unbound listener runs after super.unbind, with this model and the same
   * holder.
   */
  public void onModelBound(final SwitchItemModel.SwitchHolder holder) {
    super.unbind(holder);
    OnModelUnboundListener listener = onModelUnboundListener_epoxyGeneratedModel;
    if (listener != null)  {
      listener.onModelUnbound(this, holder);
    }
  }

  @Override
  public int hashCode() {
    // Mirrors equals field by field. Example: if result is 5 before the isChecked step, checked
    // gives 156 and unchecked gives 155.
    int result = super.hashCode();
    result = 31 * result + 0;
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getBottomDescription() != null ? getBottomDescription().hashCode() : 0);
    result = 31 * result + (getIconResId() != null ? getIconResId().hashCode() : 0);
    result = 31 * result + (isChecked() ? 1 : 0);
    result = 31 * result + (getKey() != null ? getKey().hashCode() : 0);
    result = 31 * result + (getContentDescription() != null ? getContentDescription().hashCode() : 0);
    result = 31 * result + (getCheckedChangedListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public void unbind(Object holder) {
    // The cast narrows to SwitchHolder before onModelBound does the unbinding; a holder of another
    // type throws ClassCastException.
    onModelBound((SwitchItemModel.SwitchHolder) holder);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder previouslyBoundHolderInfo,
      Object newHolder, int positionInList) {
    // Runs before binding, so a model changed after being added is reported before its views are
    // filled.
    throwModelChanged(previouslyBoundHolderInfo, (SwitchItemModel.SwitchHolder) newHolder, positionInList);
  }

  @Override
  public String toString() {
    // icon, selected, itemId and accessibilityText print getIconResId, isChecked, getKey and
    // getContentDescription; the checked-change callback is not printed.
    return "SelectableItemModel_{"
        + "title=" + getTitle()
        + ", bottomDescription=" + getBottomDescription()
        + ", icon=" + getIconResId()
        + ", selected=" + isChecked()
        + ", itemId=" + getKey()
        + ", accessibilityText=" + getContentDescription()
        + "}"
        + super.toString();
  }

  /**
   * Lands in onVisibilityChanged, the same as the Object form, so both entry points run the listener and then
   * super.onVisibilityChanged.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, EpoxyHolder holder) {
    onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (SwitchItemModel.SwitchHolder) holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, EpoxyHolder holder) {
    // Same routing as the Object overload: cast to SwitchHolder, then the typed method notifies
    // the listener before super.
    onVisibilityStateChanged(visibilityState, (SwitchItemModel.SwitchHolder) holder);
  }
}
