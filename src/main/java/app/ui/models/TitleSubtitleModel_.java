/*
 * Epoxy model over TitleSubtitleModel that adds fluent setters, debug validation hooks, optional
 * listener callbacks and value equality. Each setter calls onMutation before writing through to
 * the superclass, so Epoxy can flag changes made after the model was added. equals and hashCode
 * combine the title, subtitle and content description with whether each listener is set, and
 * Epoxy's diffing relies on them to detect changed items. Visibility callbacks go to the optional
 * listener first, then to the superclass.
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

/**
 * Item with a title, a subtitle and an accessibility content description.
 */
public class TitleSubtitleModel_ extends TitleSubtitleModel implements GeneratedModel<TitleSubtitleModel.TitleSubtitleHolder>, SimpleTextModelBuilder {
  /**
   * The three listeners take part in equals and hashCode only through whether each is null.
   */
  private OnModelUnboundListener listener;
  private OnModelVisibilityStateChangedListener visibilityStateChangedListener;
  private OnModelVisibilityChangedListener visibilityChangedListener;

  @Override
  public TitleSubtitleModel_ accessibilityContentDescription(String accessibilityContentDescription) {
    onMutation();
    // Written through setAccessibilityContentDescription and read back through
    // getContentDescription in equals, hashCode and toString.
    super.setAccessibilityContentDescription(accessibilityContentDescription);
    return this;
  }

  @Override
  protected TitleSubtitleHolder createNewHolder(ViewParent parent) {
    return new TitleSubtitleHolder();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePostBind(TitleSubtitleHolder holder, int position) {
    // After binding, fails with the looked-up message if the model changed since it was added; the
    // pre-bind check below does the same with an inline message.
    validateStateHasNotChangedSinceAdded(StringLookup.lookup(5533), position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyHolder, TitleSubtitleHolder holder,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public TitleSubtitleModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TitleSubtitleModel_ setKeys(CharSequence key, CharSequence... otherKeys) {
    // The first key is required and any further keys are optional; all of them form the base model
    // id.
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public TitleSubtitleModel_ titleText(String title) {
    onMutation();
    // Written through setTitle; equals, hashCode and toString read it back through getTitle.
    super.setTitle(title);
    return this;
  }

  @Override
  public TitleSubtitleModel_ subTitleText(String subTitle) {
    onMutation();
    // Stored through setSubTitle and read back through getSubtitle for comparison.
    super.setSubTitle(subTitle);
    return this;
  }

  @Override
  public void unbind(TitleSubtitleHolder object) {
    // The superclass unbind completes before the unbound listener is called.
    super.unbind(object);
    if (listener != null) {
      listener.onModelUnbound(this, object);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TitleSubtitleModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TitleSubtitleModel_ that = (TitleSubtitleModel_) o;
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    // Null-safe comparison: two null titles are equal, but a null title and an empty title are
    // not.
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (getSubtitle() != null ? !getSubtitle().equals(that.getSubtitle()) : that.getSubtitle() != null) {
      return false;
    }
    if (getContentDescription() != null ? !getContentDescription().equals(that.getContentDescription()) : that.getContentDescription() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // A null string adds 0, so a null title and an empty title, whose hashCode is 0, hash the same
    // while equals still tells them apart. Each listener adds 1 only when it is set.
    result = 31 * result;
    result = 31 * result + (listener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getSubtitle() != null ? getSubtitle().hashCode() : 0);
    result = 31 * result + (getContentDescription() != null ? getContentDescription().hashCode() : 0);
    return result;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, TitleSubtitleHolder object) {
    if (visibilityChangedListener != null) {
      // The listener sees the change before the superclass handler runs.
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, TitleSubtitleHolder object) {
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public String toString() {
    // Labels the values with the builder method names, then appends the superclass toString
    // output.
    return "TitleSubtitleModel_{"
        + "titleText=" + getTitle()
        + ", subTitleText=" + getSubtitle()
        + ", accessibilityContentDescription=" + getContentDescription()
        + "}"
        + super.toString();
  }
}
