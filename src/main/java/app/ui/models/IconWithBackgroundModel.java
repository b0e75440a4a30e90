/*
 * Epoxy model for an icon item with a background, built on IconItemModel. It keeps optional detach
 * and visibility listeners. Each Object- or EpoxyHolder-typed callback casts to IconItemHolder and
 * goes through a handle method that calls the listener and the superclass in a fixed order. Each
 * field setter calls onMutation before it writes a superclass field, and bindHolder and
 * onModelChangedWhileBound pass the position to validateStateHasNotChangedSinceAdded. equals and
 * hashCode cover superclass equality, whether each listener is set, and every field read through
 * its superclass getter, so two models built with the same setters compare equal.
 */
package app.ui.models;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;

import strings.StringLookup;

/**
 * Model for an icon item with a background. Its holder is always an IconItemHolder, created in createNewHolder,
 * and every Object-typed callback casts to it.
 */
public class IconWithBackgroundModel extends IconItemModel
    implements com.airbnb.epoxy.GeneratedModel, IconWithBackgroundModelBuilder {
  /**
   * Called by handleDetach after super.unbind; equals and hashCode look only at whether it is set.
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
   * super.addTo runs before addWithDebugValidation with the same controller; keep that order.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePostBind(Object object, int position) {
    // Post-bind hook: the cast throws ClassCastException for a holder that is not an
    // IconItemHolder.
    bindHolder((IconItemHolder) object,position);
  }

  /**
   * Each field setter calls onMutation before writing and returns this for chaining. The setter names do
   * not match the fields they write: this one stores the auxiliary icon.
   */
  @Override
  public IconWithBackgroundModel setStartValue(Integer iconResource) {
    onMutation();
    super.setAuxiliaryIcon(iconResource);
    return this;
  }

  /**
   * Stores the background color through setBackgroundColor2; the parameter name, not the method
   * name, tells which field is written.
   */
  @Override
  public IconWithBackgroundModel setRadius(Integer backgroundColor) {
    onMutation();
    super.setBackgroundColor2(backgroundColor);
    return this;
  }

  /**
   * Stores the background image.
   */
  @Override
  public IconWithBackgroundModel setEndValue(Integer backgroundImage) {
    onMutation();
    super.setBackgroundImage(backgroundImage);
    return this;
  }

  /**
   * Stores whether the initial is shown; the value is compared in equals as a primitive.
   */
  @Override
  public IconWithBackgroundModel setEnabled(boolean canUseInitial) {
    onMutation();
    super.setShowInitial(canUseInitial);
    return this;
  }

  /**
   * Listener instances are not compared, only whether each is set: two models whose fields match
   * and that both hold a detach listener are equal even if the listeners differ.
   */
  @Override
  public boolean equals(Object o) {
    // The same instance skips every field comparison.
    if (o == this) {
      return true;
    }
    // A model of another class, or null, is never equal.
    if (!(o instanceof IconWithBackgroundModel)) {
      return false;
    }
    // Superclass state must match before this class's listeners and fields are looked at.
    if (!super.equals(o)) {
      return false;
    }
    IconWithBackgroundModel that = (IconWithBackgroundModel) o;
    if ((detachListener == null) != (that.detachListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    // Each nullable field matches when both values are null or when equals says so; a null on one
    // side only makes the models unequal.
    if (getIconResource() != null ? !getIconResource().equals(that.getIconResource()) : that.getIconResource() != null) {
      return false;
    }
    if (getBackgroundImage() != null ? !getBackgroundImage().equals(that.getBackgroundImage()) : that.getBackgroundImage() != null) {
      return false;
    }
    if (getBackgroundColor() != null ? !getBackgroundColor().equals(that.getBackgroundColor()) : that.getBackgroundColor() != null) {
      return false;
    }
    if (getItemBackgroundColor() != null ? !getItemBackgroundColor().equals(that.getItemBackgroundColor()) : that.getItemBackgroundColor() != null) {
      return false;
    }
    if (getIconTint() != null ? !getIconTint().equals(that.getIconTint()) : that.getIconTint() != null) {
      return false;
    }
    if (getIconBackgroundTint() != null ? !getIconBackgroundTint().equals(that.getIconBackgroundTint()) : that.getIconBackgroundTint() != null) {
      return false;
    }
    if (getIconBackgroundResource() != null ? !getIconBackgroundResource().equals(that.getIconBackgroundResource()) : that.getIconBackgroundResource() != null) {
      return false;
    }
    if (getInitial() != null ? !getInitial().equals(that.getInitial()) : that.getInitial() != null) {
      return false;
    }
    if (getPadding() != null ? !getPadding().equals(that.getPadding()) : that.getPadding() != null) {
      return false;
    }
    // The show-initial flag is a primitive and is compared with !=.
    if (isShowInitial() != that.isShowInitial()) {
      return false;
    }
    if (getInitialCharacter() != null ? !getInitialCharacter().equals(that.getInitialCharacter()) : that.getInitialCharacter() != null) {
      return false;
    }
    if (getAuxiliaryIcon() != null ? !getAuxiliaryIcon().equals(that.getAuxiliaryIcon()) : that.getAuxiliaryIcon() != null) {
      return false;
    }
    return true;
  }

  @Override
  protected IconItemHolder createNewHolder(ViewParent parent) {
    // Returns a new, empty holder each time Epoxy asks for one.
    return new IconItemHolder();
  }

  /**
   * Reached after bind through handlePostBind. Only the looked-up message and the position are
   * passed to validateStateHasNotChangedSinceAdded.
   */
  public void bindHolder(IconItemHolder holder, int position) {
    validateStateHasNotChangedSinceAdded(StringLookup.get(7544), position);
  }

  /**
   * Reached from handlePreBind with the previous holder. Only the message and the position are
   * passed to validateStateHasNotChangedSinceAdded.
   */
  public void onModelChangedWhileBound(com.airbnb.epoxy.EpoxyViewHolder oldHolder, IconItemHolder holder,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public int hashCode() {
    // Starts from super.hashCode so the hash agrees with the super.equals check in equals.
    int result = super.hashCode();
    // The constant 0 term still multiplies by 31, so removing it changes every hash: with
    // super.hashCode of 2, this line gives 62, and a set detachListener then gives 31 * 62 + 1 =
    // 1923.
    result = 31 * result + 0;
    // Listeners contribute only 1 or 0, matching equals, which checks presence alone.
    result = 31 * result + (detachListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    // Each nullable field adds its own hash, or 0 when null, in the same order the fields are
    // compared in equals; reordering would change the hash but not equality.
    result = 31 * result + (getIconResource() != null ? getIconResource().hashCode() : 0);
    result = 31 * result + (getBackgroundImage() != null ? getBackgroundImage().hashCode() : 0);
    result = 31 * result + (getBackgroundColor() != null ? getBackgroundColor().hashCode() : 0);
    result = 31 * result + (getItemBackgroundColor() != null ? getItemBackgroundColor().hashCode() : 0);
    result = 31 * result + (getIconTint() != null ? getIconTint().hashCode() : 0);
    result = 31 * result + (getIconBackgroundTint() != null ? getIconBackgroundTint().hashCode() : 0);
    result = 31 * result + (getIconBackgroundResource() != null ? getIconBackgroundResource().hashCode() : 0);
    result = 31 * result + (getInitial() != null ? getInitial().hashCode() : 0);
    result = 31 * result + (getPadding() != null ? getPadding().hashCode() : 0);
    // The flag adds 1 when true and 0 when false.
    result = 31 * result + (isShowInitial() ? 1 : 0);
    result = 31 * result + (getInitialCharacter() != null ? getInitialCharacter().hashCode() : 0);
    result = 31 * result + (getAuxiliaryIcon() != null ? getAuxiliaryIcon().hashCode() : 0);
    return result;
  }

  @Override
  public void onVisibilityChanged(float previouslyVisibleItems, float visibleItems,
      int totalItemsInViewport, int absoluteAdapterPosition, Object object) {
    // Casts to IconItemHolder and goes through handleVisibilityChanged so the listener is called
    // first.
    handleVisibilityChanged(previouslyVisibleItems,visibleItems,totalItemsInViewport,absoluteAdapterPosition,(IconItemHolder) object);
  }

  /**
   * Stores the icon background resource.
   */
  @Override
  public IconWithBackgroundModel setHeight(Integer iconBackgroundResource) {
    onMutation();
    super.setIconBackgroundResource(iconBackgroundResource);
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Object object) {
    // Casts and goes through handleVisibilityStateChanged, so the listener is called first.
    handleVisibilityStateChanged(visibilityState,(IconItemHolder) object);
  }

  /**
   * Stores the icon background tint.
   */
  @Override
  public IconWithBackgroundModel setMarginBottom(Integer iconBackgroundTint) {
    onMutation();
    super.setIconBackgroundTint(iconBackgroundTint);
    return this;
  }

  /**
   * Stores the icon resource.
   */
  @Override
  public IconWithBackgroundModel setMarginTop(Integer iconResource) {
    onMutation();
    super.setIconResource(iconResource);
    return this;
  }

  /**
   * Stores the icon tint.
   */
  @Override
  public IconWithBackgroundModel setPaddingEnd(Integer iconTint) {
    onMutation();
    super.setIconTint(iconTint);
    return this;
  }

  /**
   * Forwards the id and returns this class's type. onMutation is not called here.
   */
  @Override
  public IconWithBackgroundModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Forwards to super.id without calling onMutation, unlike the field setters.
   */
  @Override
  public IconWithBackgroundModel setValues(Number... value) {
    super.id(value);
    return this;
  }

  @Override
  public void unbind(Object object) {
    // Goes through handleDetach, so super.unbind runs before the detach listener.
    handleDetach((IconItemHolder) object);
  }

  /**
   * Stores the initial character.
   */
  @Override
  public IconWithBackgroundModel setSymbol(Character initialCharacter) {
    onMutation();
    super.setInitialCharacter(initialCharacter);
    return this;
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder oldHolder, Object object, int position) {
    // Pre-bind hook with the previous holder; the cast throws for any holder that is not an
    // IconItemHolder.
    onModelChangedWhileBound(oldHolder,(IconItemHolder) object,position);
  }

  /**
   * Stores the item background color.
   */
  @Override
  public IconWithBackgroundModel setPaddingStart(Integer itemBackgroundColor) {
    onMutation();
    super.setItemBackgroundColor(itemBackgroundColor);
    return this;
  }

  /**
   * Stores the initial string.
   */
  @Override
  public IconWithBackgroundModel setContentDescription(String initial) {
    onMutation();
    super.setInitial(initial);
    return this;
  }

  /**
   * The listener hears the change before super.onVisibilityChanged runs. Calling super.onVisibilityChanged rather than onVisibilityChanged keeps this
   * from looping back through the override below.
   */
  public void handleVisibilityChanged(float previouslyVisibleItems,
      float visibleItems, int totalItemsInViewport, int absoluteAdapterPosition,
      IconItemHolder object) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, object, previouslyVisibleItems, visibleItems, totalItemsInViewport, absoluteAdapterPosition);
    }
    super.onVisibilityChanged(previouslyVisibleItems, visibleItems, totalItemsInViewport, absoluteAdapterPosition, object);
  }

  /**
   * Listener first, then super.onVisibilityStateChanged. The super call avoids looping back through the onVisibilityStateChanged override.
   */
  public void handleVisibilityStateChanged(int visibilityState,
      IconItemHolder object) {
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Stores the padding through setPadding2.
   */
  @Override
  public IconWithBackgroundModel setWidth(Integer padding) {
    onMutation();
    super.setPadding2(padding);
    return this;
  }

  /**
   * The labels are fixed text and differ from the getter names; the field values are followed by
   * super.toString().
   */
  @Override
  public String toString() {
    return "IconWithBackgroundModel_{iconResource=" + getIconResource() + ", backgroundResource="
        + getBackgroundImage() + ", backgroundColor=" + getBackgroundColor() + ", layoutBackgroundColor="
        + getItemBackgroundColor() + ", iconTintColor=" + getIconTint() + ", iconBackgroundTint=" + getIconBackgroundTint() + ", iconBackGround="
        + getIconBackgroundResource() + ", logoUrl=" + getInitial() + ", paddingResource="
        + getPadding() + ", canUseInitial=" + isShowInitial() + ", initialText="
        + getInitialCharacter() + ", auxiliaryIcon=" + getAuxiliaryIcon() + "}"
        + super.toString();
  }

  /**
   * This runs in the opposite order to the visibility handlers: super.unbind runs first, then the
   * detach listener.
   */
  public void handleDetach(IconItemHolder object) {
    super.unbind(object);
    if (detachListener != null) {
      detachListener.onModelUnbound(this, object);
    }
  }

  @Override
  public void onVisibilityChanged(float previouslyVisibleItems, float visibleItems,
      int totalItemsInViewport, int absoluteAdapterPosition,
      com.airbnb.epoxy.EpoxyHolder object) {
    // The EpoxyHolder overloads take the same cast-and-handle path as the Object overloads above.
    handleVisibilityChanged(previouslyVisibleItems,visibleItems,totalItemsInViewport,absoluteAdapterPosition,(IconItemHolder)object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, com.airbnb.epoxy.EpoxyHolder object) {
    // Same path as the Object overload, through handleVisibilityStateChanged.
    handleVisibilityStateChanged(visibilityState,(IconItemHolder)object);
  }
}
