/*
 * Holds the settings of a small circular progress item for an Epoxy list. Each builder setter
 * stores its argument through one of the inherited LoadingItemModel setters and returns this for
 * chaining. equals, hashCode and toString read the same values back through the inherited getters.
 * Epoxy drives the rest: addTo registers the model with a controller, handlePreBind and
 * handlePostBind run the bind-time state checks, and unbind and the two visibility callbacks
 * forward to whichever listener is set.
 */
package app.progress;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.jvm.functions.Function0;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import strings.StringLookup;

/**
 * Epoxy model on top of {@link LoadingItemModel}; every setter records a mutation first, and the
 * optional listeners are notified on unbind and on visibility changes.
 */
public class CircularProgressWithIconSmallModel extends LoadingItemModel implements GeneratedModel, CircularProgressModelBuilder {

  /**
   * Notified from unbind after the superclass has unbound the holder; equals and hashCode count
   * only whether it is set, not which object it is.
   */
  private OnModelUnboundListener onBoundListener;
  /**
   * Called from onVisibilityStateChanged before the superclass handles the new state.
   */
  private OnModelVisibilityStateChangedListener onVisibilityChangedListener;
  /**
   * Called from onVisibilityChanged with the visible percentages and pixel sizes, before the
   * superclass runs.
   */
  private OnModelVisibilityChangedListener onVisibilityStateChangedListener;

  @Override
  public CircularProgressWithIconSmallModel setProgressColorAttrRes(int progressColorAttrRes) {
    onMutation();
    super.setProgressColor(progressColorAttrRes);
    return this;
  }

  @Override
  public CircularProgressWithIconSmallModel setBackgroundColorAttrRes(int backgroundColorAttrRes) {
    onMutation();
    super.setIconResId(backgroundColorAttrRes);
    return this;
  }

  @Override
  public CircularProgressWithIconSmallModel setIcon(Function0 icon) {
    onMutation();
    super.setOnClickListener(icon);
    return this;
  }

  /**
   * Not part of the builder interface; the string goes through the String form of setTitleTop and
   * is read back by getTitleTop, which toString prints as titleTop.
   */
  public CircularProgressWithIconSmallModel setProgressAccessibilityText(String progressAccessibilityText) {
    onMutation();
    super.setTitleTop(progressAccessibilityText);
    return this;
  }

  @Override
  public CircularProgressWithIconSmallModel setIconSize(Integer iconSize) {
    onMutation();
    super.setIconTint(iconSize);
    return this;
  }

  @Override
  public CircularProgressWithIconSmallModel setTitleTopMargin(Integer titleTopMargin) {
    onMutation();
    super.setTitleMarginTop(titleTopMargin);
    return this;
  }

  @Override
  public CircularProgressWithIconSmallModel setTitleTop(int titleTop) {
    onMutation();
    super.setSubTitleColor(titleTop);
    return this;
  }

  @Override
  public CircularProgressWithIconSmallModel setSubTitleStyle(EufemiaTextView.EufemiaTextStyle subTitleStyle) {
    onMutation();
    super.setSubTitleTextStyle(subTitleStyle);
    return this;
  }

  @Override
  public CircularProgressWithIconSmallModel setSubTitle(String subTitle) {
    onMutation();
    super.setSubTitleText(subTitle);
    return this;
  }

  @Override
  public CircularProgressWithIconSmallModel setTitleStyle(EufemiaTextView.EufemiaTextStyle titleStyle) {
    onMutation();
    super.setTitleTextStyle(titleStyle);
    return this;
  }

  @Override
  public CircularProgressWithIconSmallModel setTitle(String title) {
    onMutation();
    super.setTitleText(title);
    return this;
  }

  @Override
  public CircularProgressWithIconSmallModel setTotalProgress(int totalProgress) {
    onMutation();
    super.setProgressValue(totalProgress);
    return this;
  }

  @Override
  public CircularProgressWithIconSmallModel setRemainingProgress(int remainingProgress) {
    onMutation();
    super.setStrokeWidth(remainingProgress);
    return this;
  }

  @Override
  public CircularProgressWithIconSmallModel setValueColor(int valueColor) {
    onMutation();
    super.updateValueColor(valueColor);
    return this;
  }

  @Override
  public CircularProgressWithIconSmallModel setClockwise(boolean clockwise) {
    onMutation();
    super.setEnabled(clockwise);
    return this;
  }

  @Override
  public CircularProgressWithIconSmallModel setProgressAnimationEnabled(boolean progressAnimationEnabled) {
    onMutation();
    super.setMatchWidth(progressAnimationEnabled);
    return this;
  }

  /**
   * Not in the builder interface; the callback becomes the long-click listener and, like the click
   * listener, counts in equals through equals.
   */
  public CircularProgressWithIconSmallModel setIconCompat(Function0 iconCompat) {
    onMutation();
    super.setOnLongClickListener(iconCompat);
    return this;
  }

  @Override
  protected LoadingItemModel.ViewHolder createNewHolder(ViewParent parent) {
    return new LoadingItemModel.ViewHolder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CircularProgressWithIconSmallModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CircularProgressWithIconSmallModel that = (CircularProgressWithIconSmallModel) o;
    if ((onBoundListener == null) != (that.onBoundListener == null)) {
      return false;
    }
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
      return false;
    }
    if (getIconResId() != that.getIconResId()) {
      return false;
    }
    if (getEnabled() != that.getEnabled()) {
      return false;
    }
    if (getSubTitleColor() != that.getSubTitleColor()) {
      return false;
    }
    if (getIconTint() != null ? !getIconTint().equals(that.getIconTint()) : that.getIconTint() != null) {
      return false;
    }
    if (getAnimated() != that.getAnimated()) {
      return false;
    }
    if (getContentDescription() != null ? !getContentDescription().equals(that.getContentDescription()) : that.getContentDescription() != null) {
      return false;
    }
    if (getIndeterminate() != that.getIndeterminate()) {
      return false;
    }
    if (getProgressDescription() != null ? !getProgressDescription().equals(that.getProgressDescription()) : that.getProgressDescription() != null) {
      return false;
    }
    if (getMatchWidth() != that.getMatchWidth()) {
      return false;
    }
    if (getOnClickListener() != null ? !getOnClickListener().equals(that.getOnClickListener()) : that.getOnClickListener() != null) {
      return false;
    }
    if (getOnLongClickListener() != null ? !getOnLongClickListener().equals(that.getOnLongClickListener()) : that.getOnLongClickListener() != null) {
      return false;
    }
    if (getStrokeWidth() != that.getStrokeWidth()) {
      return false;
    }
    if (getValueColor() != that.getValueColor()) {
      return false;
    }
    if (getSubTitle() != null ? !getSubTitle().equals(that.getSubTitle()) : that.getSubTitle() != null) {
      return false;
    }
    if (getSubTitleStyle() != null ? !getSubTitleStyle().equals(that.getSubTitleStyle()) : that.getSubTitleStyle() != null) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (getTitleStyle() != null ? !getTitleStyle().equals(that.getTitleStyle()) : that.getTitleStyle() != null) {
      return false;
    }
    if (getTitleTop() != null ? !getTitleTop().equals(that.getTitleTop()) : that.getTitleTop() != null) {
      return false;
    }
    if (getTitleMarginTop() != null ? !getTitleMarginTop().equals(that.getTitleMarginTop()) : that.getTitleMarginTop() != null) {
      return false;
    }
    if (getProgressColor() != that.getProgressColor()) {
      return false;
    }
    return getProgressValue() == that.getProgressValue();
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + 0;
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + getIconResId();
    result = 31 * result + (getEnabled() ? 1 : 0);
    result = 31 * result + getSubTitleColor();
    result = 31 * result + (getIconTint() != null ? getIconTint().hashCode() : 0);
    result = 31 * result + (getAnimated() ? 1 : 0);
    result = 31 * result + (getContentDescription() != null ? getContentDescription().hashCode() : 0);
    result = 31 * result + (getIndeterminate() ? 1 : 0);
    result = 31 * result + (getProgressDescription() != null ? getProgressDescription().hashCode() : 0);
    result = 31 * result + (getMatchWidth() ? 1 : 0);
    result = 31 * result + (getOnClickListener() != null ? getOnClickListener().hashCode() : 0);
    result = 31 * result + (getOnLongClickListener() != null ? getOnLongClickListener().hashCode() : 0);
    result = 31 * result + getStrokeWidth();
    result = 31 * result + getValueColor();
    result = 31 * result + (getSubTitle() != null ? getSubTitle().hashCode() : 0);
    result = 31 * result + (getSubTitleStyle() != null ? getSubTitleStyle().hashCode() : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getTitleStyle() != null ? getTitleStyle().hashCode() : 0);
    result = 31 * result + (getTitleTop() != null ? getTitleTop().hashCode() : 0);
    result = 31 * result + (getTitleMarginTop() != null ? getTitleMarginTop().hashCode() : 0);
    result = 31 * result + getProgressColor();
    result = 31 * result + getProgressValue();
    return result;
  }

  @Override
  public String toString() {
    return "CircularProgressWithIconSmallModel_{" +
        "backgroundColorAttrRes=" + getIconResId() +
        ", clockwise=" + getEnabled() +
        ", icon=" + getSubTitleColor() +
        ", iconSize=" + getIconTint() +
        ", matchParentWidth=" + getAnimated() +
        ", modelAccessibilityText=" + getContentDescription() +
        ", onColoredBackground=" + getIndeterminate() +
        ", progressAccessibilityText=" + getProgressDescription() +
        ", progressAnimationEnabled=" + getMatchWidth() +
        ", remainingProgress=" + getStrokeWidth() +
        ", size=" + getValueColor() +
        ", subTitle=" + getSubTitle() +
        ", subTitleStyle=" + getSubTitleStyle() +
        ", title=" + getTitle() +
        ", titleStyle=" + getTitleStyle() +
        ", titleTop=" + getTitleTop() +
        ", titleTopMargin=" + getTitleMarginTop() +
        ", progressColorAttrRes=" + getProgressColor() +
        ", totalProgress=" + getProgressValue() +
        "}" +
        super.toString();
  }

  /**
   * Reached through handlePostBind once the holder is bound; only the position is passed on, and
   * the validation throws if the model's state differs from its state at add time.
   */
  public void postBind(LoadingItemModel.ViewHolder object, int position) {
    validateStateHasNotChangedSinceAdded(StringLookup.lookup(14089), position);
  }

  /**
   * Reached through handlePreBind before binding; both holders are unused and only the position
   * goes into the validation.
   */
  public void bindModelChanged(EpoxyViewHolder epoxyHolder, LoadingItemModel.ViewHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(Object object, int position) {
    postBind((LoadingItemModel.ViewHolder) object, position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyHolder, Object object, int position) {
    bindModelChanged(epoxyHolder, (LoadingItemModel.ViewHolder) object, position);
  }

  @Override
  public CircularProgressWithIconSmallModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * The char sequence becomes the model's id through the CharSequence overload of id.
   */
  public CircularProgressWithIconSmallModel accessibilityText(CharSequence accessibility) {
    super.id(accessibility);
    return this;
  }

  @Override
  public CircularProgressWithIconSmallModel setProgressValues(Number... numbers) {
    super.id(numbers);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void unbind(LoadingItemModel.ViewHolder holder) {
    super.unbind(holder);
    if (onBoundListener != null) {
      onBoundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, LoadingItemModel.ViewHolder holder) {
    if (onVisibilityChangedListener != null) {
      onVisibilityChangedListener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, LoadingItemModel.ViewHolder holder) {
    if (onVisibilityStateChangedListener != null) {
      onVisibilityStateChangedListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }
}
