/*
 * Epoxy model for a loading placeholder built on ShimmerModel, adding optional detach and
 * visibility listeners and one mutable field, the content description. Each Object- or
 * EpoxyHolder-typed callback casts to ShimmerHolder and goes through a handle method that orders
 * the listener call against the superclass call. The post-bind and pre-bind hooks pass the
 * position to validateStateHasNotChangedSinceAdded. equals and hashCode combine superclass
 * equality, whether each listener is set, and the content description.
 */
package app.ui.models;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;

import strings.StringLookup;

/**
 * Loading placeholder model built on ShimmerModel. Its holder is a ShimmerHolder, created in createNewHolder,
 * and Object-typed callbacks cast to it.
 */
public class LoaderModel extends ShimmerModel
    implements com.airbnb.epoxy.GeneratedModel, LoaderModelBuilder {
  /**
   * Called after super.unbind in handleDetach; equality looks only at whether it is set.
   */
  private com.airbnb.epoxy.OnModelUnboundListener detachListener;

  /**
   * Called before super.onVisibilityStateChanged when set.
   */
  private com.airbnb.epoxy.OnModelVisibilityStateChangedListener visibilityStateChangedListener;

  /**
   * Called before super.onVisibilityChanged when set.
   */
  private com.airbnb.epoxy.OnModelVisibilityChangedListener visibilityChangedListener;

  /**
   * Stores the accessibility content description; onMutation runs before the write.
   */
  @Override
  public LoaderModel setCaption(String accessibilityContentDescription) {
    onMutation();
    super.setContentDescription(accessibilityContentDescription);
    return this;
  }

  @Override
  protected ShimmerHolder createNewHolder(ViewParent parent) {
    // Returns a new, empty ShimmerHolder whenever Epoxy needs one.
    return new ShimmerHolder();
  }

  public void bindHolder(ShimmerHolder holder, int position) {
    // Reached after bind through handlePostBind; only the looked-up message and the position are
    // passed to the check.
    validateStateHasNotChangedSinceAdded(StringLookup.get(7535), position);
  }

  public void onModelChangedWhileBound(com.airbnb.epoxy.EpoxyViewHolder oldHolder, ShimmerHolder holder,
      int position) {
    // Reached from handlePreBind; neither the previous holder nor the new holder is used here.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public LoaderModel id(long id) {
    // Forwards the id and narrows the return type for chaining; onMutation is not called.
    super.id(id);
    return this;
  }

  /**
   * Forwards to super.id without calling onMutation.
   */
  @Override
  public LoaderModel setText(CharSequence text2) {
    super.id(text2);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // super.addTo runs first, then addWithDebugValidation runs with the same controller.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * The listener is called before super.onVisibilityChanged. The super call avoids looping back through the onVisibilityChanged
   * override below.
   */
  public void handleVisibilityChanged(float previouslyVisibleItems,
      float visibleItems, int totalItemsInViewport, int absoluteAdapterPosition,
      ShimmerHolder object) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, object, previouslyVisibleItems, visibleItems, totalItemsInViewport, absoluteAdapterPosition);
    }
    super.onVisibilityChanged(previouslyVisibleItems, visibleItems, totalItemsInViewport, absoluteAdapterPosition, object);
  }

  public void handleVisibilityStateChanged(int visibilityState,
      ShimmerHolder object) {
    // The listener hears the new state before super.onVisibilityStateChanged; calling super avoids
    // looping back through the override below.
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * super.unbind runs before the detach listener, the reverse of the visibility handlers.
   */
  public void handleDetach(ShimmerHolder object) {
    super.unbind(object);
    if (detachListener != null) {
      detachListener.onModelUnbound(this, object);
    }
  }

  @Override
  public void handlePostBind(Object object, int position) {
    // The cast throws ClassCastException for any holder that is not a ShimmerHolder.
    bindHolder((ShimmerHolder) object,position);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof LoaderModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    LoaderModel that = (LoaderModel) o;
    // Listeners count only as set or not set: two loaders with the same description that hold
    // different detach listeners are equal.
    if ((detachListener == null) != (that.detachListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    // Null matches only null; otherwise equals decides.
    if (getContentDescription() != null ? !getContentDescription().equals(that.getContentDescription()) : that.getContentDescription() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // The 0 term still multiplies by 31: with super.hashCode of 1 and no listeners or description,
    // the result is 31 * 31 * 31 * 31 * 31 = 28629151.
    result = 31 * result + 0;
    result = 31 * result + (detachListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (getContentDescription() != null ? getContentDescription().hashCode() : 0);
    return result;
  }

  @Override
  public void onVisibilityChanged(float previouslyVisibleItems, float visibleItems,
      int totalItemsInViewport, int absoluteAdapterPosition, Object object) {
    // Object overload: cast, then handleVisibilityChanged, which calls the listener first.
    handleVisibilityChanged(previouslyVisibleItems,visibleItems,totalItemsInViewport,absoluteAdapterPosition,(ShimmerHolder) object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Object object) {
    handleVisibilityStateChanged(visibilityState,(ShimmerHolder) object);
  }

  @Override
  public void unbind(Object object) {
    // Goes through handleDetach, so super.unbind runs before the detach listener.
    handleDetach((ShimmerHolder) object);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder oldHolder, Object object, int position) {
    // Pre-bind hook: the cast throws for any holder that is not a ShimmerHolder.
    onModelChangedWhileBound(oldHolder,(ShimmerHolder) object,position);
  }

  @Override
  public String toString() {
    // Shows the description and then appends super.toString().
    return "LoaderModel_{accessibilityContentDescription=" + getContentDescription() + "}"
        + super.toString();
  }

  @Override
  public void onVisibilityChanged(float previouslyVisibleItems, float visibleItems,
      int totalItemsInViewport, int absoluteAdapterPosition,
      com.airbnb.epoxy.EpoxyHolder object) {
    // The EpoxyHolder overloads follow the same cast-and-handle path as the Object overloads.
    handleVisibilityChanged(previouslyVisibleItems,visibleItems,totalItemsInViewport,absoluteAdapterPosition,(ShimmerHolder)object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, com.airbnb.epoxy.EpoxyHolder object) {
    handleVisibilityStateChanged(visibilityState,(ShimmerHolder)object);
  }
}
