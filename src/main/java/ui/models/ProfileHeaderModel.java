/*
 * Gives the header model a chained builder API: each attribute method calls onMutation, writes
 * through the base setter or field, and returns this. addTo records the model's state, and
 * handlePreBind and handlePostBind check that it is unchanged at bind time. equals and hashCode
 * define that state for Epoxy's diffing; they cover every attribute but compare callbacks and
 * listeners only by presence. Unbind and visibility events go to the base model and to optional
 * listeners held in three fields.
 */
package ui.models;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import strings.StringLookup;

/**
 * A custom epoxy model to show the avatar and user name.
 */
public class ProfileHeaderModel extends ProfileHeaderBaseModel implements GeneratedModel<ProfileHeaderBaseModel.Holder>, ProfileHeaderModelBuilder {
  /**
   * Listener called after each unbind; it counts in equals and hashCode only by being set or null.
   */
  private OnModelUnboundListener<ProfileHeaderModel, ProfileHeaderBaseModel.Holder> mUnboundListener;
  private OnModelVisibilityStateChangedListener<ProfileHeaderModel, ProfileHeaderBaseModel.Holder> mVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<ProfileHeaderModel, ProfileHeaderBaseModel.Holder> mVisibilityChangedListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Lets Epoxy record the state right after adding, which the two bind checks compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void unbind(ProfileHeaderBaseModel.Holder holder) {
    // super.unbind removes the click listeners before the unbound listener runs.
    super.unbind(holder);
    OnModelUnboundListener<ProfileHeaderModel, ProfileHeaderBaseModel.Holder> unboundListener = this.mUnboundListener;
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public ProfileHeaderModel accessibilityText(String accessibilityText) {
    // onMutation runs before the write, so with debug validation a change to a model already in a
    // controller is caught before any field changes.
    onMutation();
    super.setAccessibilityText(accessibilityText);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ProfileHeaderModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ProfileHeaderModel that = (ProfileHeaderModel) o;
    if ((mUnboundListener == null) != (that.mUnboundListener == null)) {
      return false;
    }
    if ((mVisibilityStateChangedListener == null) != (that.mVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((mVisibilityChangedListener == null) != (that.mVisibilityChangedListener == null)) {
      return false;
    }
    // title and initials are read as fields, not through their getters, because the getters throw
    // on null and equals must cope with unset values.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (getSubTitle() != null ? !getSubTitle().equals(that.getSubTitle()) : that.getSubTitle() != null) {
      return false;
    }
    if (initials != null ? !initials.equals(that.initials) : that.initials != null) {
      return false;
    }
    if (getAccessibilityText() != null ? !getAccessibilityText().equals(that.getAccessibilityText()) : that.getAccessibilityText() != null) {
      return false;
    }
    if (getAccessibilityTitleActionText() != null ? !getAccessibilityTitleActionText().equals(that.getAccessibilityTitleActionText()) : that.getAccessibilityTitleActionText() != null) {
      return false;
    }
    if (getImageUrl() != null ? !getImageUrl().equals(that.getImageUrl()) : that.getImageUrl() != null) {
      return false;
    }
    if (getBackgroundRes() != null ? !getBackgroundRes().equals(that.getBackgroundRes()) : that.getBackgroundRes() != null) {
      return false;
    }
    if (getBackgroundColor() != that.getBackgroundColor()) {
      return false;
    }
    if (getShowBottomSeparator() != that.getShowBottomSeparator()) {
      return false;
    }
    // Callbacks compare by presence only: swapping one lambda for another leaves the models equal,
    // so Epoxy sees no change and does not rebind.
    if ((getOnClick() == null) != (that.getOnClick() == null)) {
      return false;
    }
    if ((getOnSecondaryClick() == null) != (that.getOnSecondaryClick() == null)) {
      return false;
    }
    return (getOnDeleteClick() == null) == (that.getOnDeleteClick() == null);
  }

  @Override
  public ProfileHeaderModel accessibilityTitleActionText(String accessibilityTitleActionText) {
    onMutation();
    super.setAccessibilityTitleActionText(accessibilityTitleActionText);
    return this;
  }

  @Override
  public ProfileHeaderModel backgroundColor(int backgroundColor) {
    onMutation();
    super.setBackgroundColor(backgroundColor);
    return this;
  }

  @Override
  public ProfileHeaderModel backgroundRes(Integer backgroundRes) {
    onMutation();
    super.setBackgroundRes(backgroundRes);
    return this;
  }

  @Override
  public int hashCode() {
    // Uses the same 31-multiplier fold: onDeleteClick being set adds 1 at the last step, while
    // showBottomSeparator, three steps earlier, shifts the hash by 31 * 31 * 31 = 29791.
    int result = 31 * super.hashCode();
    result = 31 * result + (mUnboundListener != null ? 1 : 0);
    result = 31 * result + (mVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (mVisibilityChangedListener != null ? 1 : 0);
    // title and initials are hashed from the fields for the same null reason as in equals.
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (getSubTitle() != null ? getSubTitle().hashCode() : 0);
    result = 31 * result + (initials != null ? initials.hashCode() : 0);
    result = 31 * result + (getAccessibilityText() != null ? getAccessibilityText().hashCode() : 0);
    result = 31 * result + (getAccessibilityTitleActionText() != null ? getAccessibilityTitleActionText().hashCode() : 0);
    result = 31 * result + (getImageUrl() != null ? getImageUrl().hashCode() : 0);
    result = 31 * result + (getBackgroundRes() != null ? getBackgroundRes().hashCode() : 0);
    // The background color adds its raw int.
    result = 31 * result + getBackgroundColor();
    result = 31 * result + (getShowBottomSeparator() ? 1 : 0);
    result = 31 * result + (getOnClick() != null ? 1 : 0);
    result = 31 * result + (getOnSecondaryClick() != null ? 1 : 0);
    result = 31 * result + (getOnDeleteClick() != null ? 1 : 0);
    return result;
  }

  @Override
  public ProfileHeaderModel onClick(Function0<Unit> onClick) {
    onMutation();
    super.setOnClick(onClick);
    return this;
  }

  @Override
  protected ProfileHeaderBaseModel.Holder createNewHolder(ViewParent parent) {
    // Creates an empty holder; its views are attached when Epoxy calls bindView on it.
    return new ProfileHeaderBaseModel.Holder();
  }

  @Override
  public void handlePostBind(ProfileHeaderBaseModel.Holder holder, int position) {
    // Repeats the state check after binding, with a message taken from StringLookup, so a change
    // made during bind itself is caught.
    validateStateHasNotChangedSinceAdded(StringLookup.get(9610), position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyHolder, ProfileHeaderBaseModel.Holder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ProfileHeaderModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Passes all the parts to Epoxy, which derives a single id from them.
   */
  @Override
  public ProfileHeaderModel id(CharSequence id, CharSequence... idStrings) {
    super.id(id, idStrings);
    return this;
  }

  @Override
  public ProfileHeaderModel onSecondaryClick(Function0<Unit> onSecondaryClick) {
    onMutation();
    super.setOnSecondaryClick(onSecondaryClick);
    return this;
  }

  @Override
  public ProfileHeaderModel imageUrl(String imageUrl) {
    onMutation();
    super.setImageUrl(imageUrl);
    return this;
  }

  @Override
  public ProfileHeaderModel initials(String initials) {
    onMutation();
    // Written straight to the public field; bind later reads it through getInitials, which throws
    // if it is still null.
    this.initials = initials;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int heightVisible, int widthVisible, ProfileHeaderBaseModel.Holder holder) {
    OnModelVisibilityChangedListener<ProfileHeaderModel, ProfileHeaderBaseModel.Holder> visibilityChangedListener = this.mVisibilityChangedListener;
    // The listener sees the event before the base model's handling of it.
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, heightVisible, widthVisible);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, heightVisible, widthVisible, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ProfileHeaderBaseModel.Holder holder) {
    OnModelVisibilityStateChangedListener<ProfileHeaderModel, ProfileHeaderBaseModel.Holder> visibilityStateChangedListener = this.mVisibilityStateChangedListener;
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public ProfileHeaderModel showBottomSeparator(boolean showBottomSeparator) {
    onMutation();
    super.setShowBottomSeparator(showBottomSeparator);
    return this;
  }

  @Override
  public String toString() {
    // The click callbacks and listeners are left out of the text; super.toString is appended after
    // the closing brace.
    return "ProfileHeaderModel_{title=" + title + ", subTitle=" + getSubTitle() + ", initials=" + initials + ", accessibilityText="
        + getAccessibilityText() + ", accessibilityTitleActionText=" + getAccessibilityTitleActionText() + ", imageUrl=" + getImageUrl() + ", backgroundRes=" + getBackgroundRes()
        + ", backgroundColor=" + getBackgroundColor() + ", showBottomSeparator=" + getShowBottomSeparator() + "}" + super.toString();
  }

  @Override
  public ProfileHeaderModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    // Only narrows the return type so the call can be chained; there is no onMutation call here.
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public ProfileHeaderModel subTitle(String subTitle) {
    onMutation();
    super.setSubTitle(subTitle);
    return this;
  }

  @Override
  public ProfileHeaderModel title(String title) {
    onMutation();
    // As with initials, this field must be non-null by the time bind runs.
    this.title = title;
    return this;
  }

  @Override
  public ProfileHeaderModel onDeleteClick(Function0<Unit> onDeleteClick) {
    onMutation();
    super.setOnDeleteClick(onDeleteClick);
    return this;
  }
}
