/*
 * Adapts CheckboxItemModel to Epoxy's generated-model contract for a selectable row with a title,
 * description, icon and tint. The TextAlertBuilder methods call onMutation, write the matching
 * base-class property, and return this for chaining. The Object and EpoxyHolder callback overloads
 * cast to CheckboxHolder and forward to typed versions. Those notify a listener when one is set
 * and then defer to the base class. equals and hashCode cover the same fields, and they compare
 * the item listener and the three callback listeners only by whether they are set.
 */
package app.ui.models;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;

import strings.StringLookup;

public class SelectionWithIconModel extends app.ui.models.CheckboxItemModel
    implements com.airbnb.epoxy.GeneratedModel, TextAlertBuilder {
  /**
   * Notified from unbind after the base class unbind, with this model and the holder.
   */
  private com.airbnb.epoxy.OnModelUnboundListener boundListener;
  private com.airbnb.epoxy.OnModelVisibilityStateChangedListener visibilityStateListener;
  private com.airbnb.epoxy.OnModelVisibilityChangedListener visibilityListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Order matters here: the controller must already hold the model when addWithDebugValidation
    // runs on it.
    addWithDebugValidation(controller);
  }

  @Override
  public void unbind(CheckboxItemModel.CheckboxHolder holder) {
    super.unbind(holder);
    if (boundListener != null) {
      boundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  protected CheckboxItemModel.CheckboxHolder createNewHolder(ViewParent parent) {
    // Returns a new CheckboxHolder on each call; parent is not used.
    return new CheckboxItemModel.CheckboxHolder();
  }

  /**
   * Builder setter: onMutation() is called before the value is written, and this is returned for chaining.
   * iconRes, iconTint, identifier, listener, selected and title follow the same pattern.
   */
  @Override
  public SelectionWithIconModel description(String description) {
    onMutation();
    super.setDescription(description);
    return this;
  }

  public void handlePostBind(CheckboxItemModel.CheckboxHolder holder, int position) {
    // The post-bind check uses a looked-up message and the pre-bind check an inline one; both pass
    // the bound position to validateStateHasNotChangedSinceAdded.
    validateStateHasNotChangedSinceAdded(StringLookup.get(4337), position);
  }

  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder boundObject, CheckboxItemModel.CheckboxHolder target, int index) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", index);
  }

  @Override
  public SelectionWithIconModel iconRes(Integer value) {
    onMutation();
    super.setIconRes(value);
    return this;
  }

  @Override
  public SelectionWithIconModel iconTint(Integer value) {
    onMutation();
    super.setIconTint(value);
    return this;
  }

  @Override
  public SelectionWithIconModel id(long id) {
    // Returns this typed as SelectionWithIconModel so a builder chain keeps this subtype.
    super.id(id);
    return this;
  }

  /**
   * object must be a CheckboxHolder or a ClassCastException is thrown. The same holds for unbind,
   * handlePreBind and both forms of onVisibilityChanged and onVisibilityStateChanged.
   */
  @Override
  public void handlePostBind(Object object, int position) {
    handlePostBind((CheckboxItemModel.CheckboxHolder) object, position);
  }

  @Override
  public SelectionWithIconModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SelectionWithIconModel identifier(String identifier) {
    onMutation();
    super.setItemId(identifier);
    return this;
  }

  @Override
  public SelectionWithIconModel listener(kotlin.jvm.functions.Function3 listener) {
    onMutation();
    super.setListener(listener);
    return this;
  }

  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibilityState, int previousVisibilityState, CheckboxItemModel.CheckboxHolder object) {
    if (visibilityListener != null) {
      // The listener runs before the base class sees the change.
      visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibilityState, previousVisibilityState);
    }
    // This must stay a super call. onVisibilityChanged on this class calls back into this method, so dropping super
    // would recurse without end.
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibilityState, previousVisibilityState, object);
  }

  public void onVisibilityStateChanged(int visibilityState, CheckboxItemModel.CheckboxHolder object) {
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    // As above, onVisibilityStateChanged on this class routes back here, so this must stay a super call.
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SelectionWithIconModel selected(boolean selected) {
    onMutation();
    // selected is stored through setChecked, and isChecked is what equals, hashCode and toString
    // read back.
    super.setChecked(selected);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SelectionWithIconModel)) return false;
    // Fields are compared in the order item id, title, description, icon resource, checked,
    // listener presence and icon tint. Boxed Integers are compared with equals, so two distinct
    // Integer objects with the same value match.
    if (!super.equals(o)) return false;
    SelectionWithIconModel that = (SelectionWithIconModel) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if (getItemId() != null ? !getItemId().equals(that.getItemId()) : that.getItemId() != null) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (getDescription() != null ? !getDescription().equals(that.getDescription()) : that.getDescription() != null) {
      return false;
    }
    if (getIconRes() != null ? !getIconRes().equals(that.getIconRes()) : that.getIconRes() != null) {
      return false;
    }
    if (isChecked() != that.isChecked()) {
      return false;
    }
    if ((getListener() == null) != (that.getListener() == null)) {
      return false;
    }
    if (getIconTint() != null ? !getIconTint().equals(that.getIconTint()) : that.getIconTint() != null) {
      return false;
    }
    return true;
  }

  @Override
  public SelectionWithIconModel title(String title) {
    onMutation();
    super.setTitle(title);
    return this;
  }

  @Override
  public int hashCode() {
    // Hashes the same fields that equals compares, so equal models hash equally. With
    // super.hashCode() of 1 and no listeners, the result is 923521 after the three listener steps.
    // Each later field multiplies by 31 and adds its hash, 1 for checked or a set listener, or 0
    // for null, wrapping on int overflow.
    int result = super.hashCode();
    result = 31 * result;
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (getItemId() != null ? getItemId().hashCode() : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getDescription() != null ? getDescription().hashCode() : 0);
    result = 31 * result + (getIconRes() != null ? getIconRes().hashCode() : 0);
    result = 31 * result + (isChecked() ? 1 : 0);
    result = 31 * result + (getListener() == null ? 0 : 1);
    result = 31 * result + (getIconTint() != null ? getIconTint().hashCode() : 0);
    return result;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibilityState, int previousVisibilityState, Object object) {
    // Casts and hands off to the CheckboxHolder overload, which calls super, so this pair cannot
    // loop.
    onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibilityState, previousVisibilityState, (CheckboxItemModel.CheckboxHolder) object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Object object) {
    onVisibilityStateChanged(visibilityState, (CheckboxItemModel.CheckboxHolder) object);
  }

  @Override
  public void unbind(Object object) {
    unbind((CheckboxItemModel.CheckboxHolder) object);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, Object object, int position) {
    handlePreBind(holder, (CheckboxItemModel.CheckboxHolder) object, position);
  }

  @Override
  public String toString() {
    // The listener is left out of the string; the base class's own text is appended after the
    // closing brace.
    return "SelectionWithIconModel_{" +
        "identifier=" + getItemId() +
        ", title=" + getTitle() +
        ", description=" + getDescription() +
        ", iconRes=" + getIconRes() +
        ", selected=" + isChecked() +
        ", iconTint=" + getIconTint() +
        "}" + super.toString();
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibilityState, int previousVisibilityState, com.airbnb.epoxy.EpoxyHolder holder) {
    onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibilityState, previousVisibilityState, (CheckboxItemModel.CheckboxHolder) holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, com.airbnb.epoxy.EpoxyHolder holder) {
    onVisibilityStateChanged(visibilityState, (CheckboxItemModel.CheckboxHolder) holder);
  }
}
