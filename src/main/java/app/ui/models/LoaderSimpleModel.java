/*
 * Adds Epoxy model plumbing to LoaderSimpleBaseModel: a chainable builder setter, typed id
 * overloads, checks around binding, and visibility and unbind callbacks. The overloads that take
 * Object or EpoxyHolder cast to ShimmerHolder and forward to the typed versions. Each typed
 * version notifies its listener when one is set, then calls the base class. addTo registers the
 * model and then runs debug validation. handlePreBind and handlePostBind call
 * validateStateHasNotChangedSinceAdded, and the builder setter calls onMutation before it writes.
 */
package app.ui.models;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;

import strings.StringLookup;

/**
 * Model that adds optional bound and visibility listeners to LoaderSimpleBaseModel. Equality and hash use
 * only the content description and whether each listener is set.
 */
public class LoaderSimpleModel extends app.ui.models.LoaderSimpleBaseModel
    implements com.airbnb.epoxy.GeneratedModel, LoaderSimpleModelBuilder {
  /**
   * Called from unbind after the base class unbind, with this model and the holder.
   */
  private com.airbnb.epoxy.OnModelUnboundListener boundListener;
  private com.airbnb.epoxy.OnModelVisibilityStateChangedListener visibilityStateListener;
  private com.airbnb.epoxy.OnModelVisibilityChangedListener visibilityListener;

  /**
   * Builder setter: onMutation() is called before the value is written, and returning this lets calls be
   * chained.
   */
  @Override
  public LoaderSimpleModel accessibilityContentDescription(String contentDescription) {
    onMutation();
    super.setContentDescription(contentDescription);
    return this;
  }

  @Override
  protected app.ui.models.LoaderSimpleBaseModel.ShimmerHolder createNewHolder(ViewParent parent) {
    // Each call returns a new holder; the parent argument is not consulted.
    return new ShimmerHolder();
  }

  public void handlePostBind(ShimmerHolder holder, int position) {
    // Uses a looked-up message, while handlePreBind passes an inline one; both pass the position
    // to the check.
    validateStateHasNotChangedSinceAdded(StringLookup.get(4360), position);
  }

  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder boundObject, ShimmerHolder target, int index) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", index);
  }

  @Override
  public LoaderSimpleModel id(long id) {
    // Returning this typed as LoaderSimpleModel keeps a chain of builder calls on this subtype.
    super.id(id);
    return this;
  }

  @Override
  public LoaderSimpleModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // super.addTo runs first, so the debug validation runs against a controller that already holds
    // this model.
    addWithDebugValidation(controller);
  }

  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibilityState, int previousVisibilityState, ShimmerHolder object) {
    // The listener, when set, gets this model and the holder before the base class handles the
    // change.
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibilityState, previousVisibilityState);
    }
    // This must stay a super call. onVisibilityChanged on this class is overridden to call back into this method,
    // so dropping super would recurse without end.
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibilityState, previousVisibilityState, object);
  }

  public void onVisibilityStateChanged(int visibilityState, ShimmerHolder object) {
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    // As above, onVisibilityStateChanged on this class routes back here, so this must stay a super call.
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public void unbind(ShimmerHolder holder) {
    super.unbind(holder);
    if (boundListener != null) {
      boundListener.onModelUnbound(this, holder);
    }
  }

  /**
   * object must be a ShimmerHolder or a ClassCastException is thrown. The same holds for unbind,
   * handlePreBind and both forms of onVisibilityChanged and onVisibilityStateChanged.
   */
  @Override
  public void handlePostBind(Object object, int position) {
    handlePostBind((ShimmerHolder) object, position);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof LoaderSimpleModel)) return false;
    // Base equality is checked first. Listeners then count only by whether they are set, so two
    // models with different non-null listener objects can still be equal.
    if (!super.equals(o)) return false;
    LoaderSimpleModel that = (LoaderSimpleModel) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if (getContentDescription() != null ? !getContentDescription().equals(that.getContentDescription()) : that.getContentDescription() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Hashes the same fields equals compares, so equal models hash equally. With super.hashCode()
    // of 1, no listeners and description d: the bare multiply gives 31, and the three listener
    // steps give 961, 29791 and 923521. The last step gives 28629151 plus d.hashCode(), wrapping
    // on int overflow.
    int result = super.hashCode();
    result = 31 * result;
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (getContentDescription() != null ? getContentDescription().hashCode() : 0);
    return result;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibilityState, int previousVisibilityState, Object object) {
    // Each untyped callback casts and forwards to the ShimmerHolder overload, which itself calls
    // super, so the chain ends in the base class.
    onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibilityState, previousVisibilityState, (ShimmerHolder) object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Object object) {
    onVisibilityStateChanged(visibilityState, (ShimmerHolder) object);
  }

  @Override
  public void unbind(Object object) {
    unbind((ShimmerHolder) object);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, Object object, int position) {
    handlePreBind(holder, (ShimmerHolder) object, position);
  }

  @Override
  public String toString() {
    // Prints only the content description, followed by the base class's own string.
    return "LoaderSimpleModel_{" +
        "accessibilityContentDescription=" + getContentDescription() +
        "}" + super.toString();
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibilityState, int previousVisibilityState, com.airbnb.epoxy.EpoxyHolder holder) {
    onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibilityState, previousVisibilityState, (ShimmerHolder) holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, com.airbnb.epoxy.EpoxyHolder holder) {
    onVisibilityStateChanged(visibilityState, (ShimmerHolder) holder);
  }
}
