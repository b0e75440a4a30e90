/*
 * Epoxy model for a primary button that can show a loading state, built on LoadingButtonModel. The
 * builder setters map onto the base fields and each calls onMutation first, so the model must be
 * fully configured before addTo records its state. The pre-bind and post-bind hooks then check
 * that this state has not changed. equals and hashCode compare the button text, loading state and
 * enabled flag by value, and the callback and three optional listeners only by presence. Unbind
 * and visibility events go to any set listener and then to the base class.
 */
package app.ui.models;

import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import no.mivarex.minbank.core.epoxy.data.LoadingState;

import strings.StringLookup;

/**
 * A model representing a loadable primary button.
 */

public class SingleButtonPrimaryModel extends LoadingButtonModel
    implements GeneratedModel<LoadingButtonModel.ButtonHolder>, LoadingModelBuilder {
  private OnModelUnboundListener<SingleButtonPrimaryModel, LoadingButtonModel.ButtonHolder> modelUnboundListener;

  private OnModelVisibilityStateChangedListener<SingleButtonPrimaryModel, LoadingButtonModel.ButtonHolder> visibilityStateChangedListener;

  private OnModelVisibilityChangedListener<SingleButtonPrimaryModel, LoadingButtonModel.ButtonHolder> visibilityChangedListener;

  @Override
  public void addTo(@NonNull EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Creates a fresh holder for each view that Epoxy creates; the parent argument is not used.
   */
  @Override
  protected LoadingButtonModel.ButtonHolder createNewHolder(@NonNull ViewParent parent) {
    return new ButtonHolder();
  }

  @NonNull
  @Override
  public SingleButtonPrimaryModel id(long id) {
    super.id(id);
    return this;
  }

  @NonNull
  @Override
  public SingleButtonPrimaryModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * Stores the text as the base button text, which equals compares and toString reports as
   * buttonText.
   */
  @NonNull
  @Override
  public SingleButtonPrimaryModel setTitle(String s) {
    onMutation();
    super.setButtonText(s);
    return this;
  }

  /**
   * The callback is kept in the base class. equals only checks whether a callback is set, so
   * replacing it with another does not change the model for diffing.
   */
  @NonNull
  @Override
  public SingleButtonPrimaryModel setOnAction(@NonNull Function0<Unit> click) {
    onMutation();
    super.setCallback(click);
    return this;
  }

  /**
   * The flag sets whether the button is enabled, and toString reports it as enabled.
   */
  @NonNull
  @Override
  public SingleButtonPrimaryModel setLoading(boolean enabled) {
    onMutation();
    super.setButtonEnabled(enabled);
    return this;
  }

  /**
   * Stores the progress state, which equals compares by value and toString reports as
   * actionProgressState.
   */
  @NonNull
  @Override
  public SingleButtonPrimaryModel loadingState(@NonNull LoadingState loading) {
    onMutation();
    super.setLoadingState(loading);
    return this;
  }

  /**
   * Runs after binding and fails with the looked-up message if the state has changed since addTo.
   */
  public void validateBind(@NonNull ButtonHolder holder, int position) {
    validateStateHasNotChangedSinceAdded(StringLookup.lookup(3054), position);
  }

  /**
   * The base class finishes unbinding before the optional listener is called with the same holder.
   */
  @Override
  public void unbind(@NonNull ButtonHolder holder) {
    super.unbind(holder);
    if (modelUnboundListener != null) {
      modelUnboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void handlePostBind(ButtonHolder holder, int position) {
    validateBind(holder, position);
  }

  /**
   * Runs the same state check before binding, so a mutation made after addTo is reported before
   * the button is shown.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder, ButtonHolder object, int position) {
    reportModelChangedDuringBind(holder, object, position);
  }

  public void reportModelChangedDuringBind(@NonNull EpoxyViewHolder holder,
                                           @NonNull ButtonHolder view, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the"
        + " controller and being bound.", position);
  }

  /**
   * The callback and listeners count only by whether they are set, so recreating a lambda on every
   * rebuild still leaves two models equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof SingleButtonPrimaryModel)) return false;
    if (!super.equals(o)) return false;
    SingleButtonPrimaryModel that = (SingleButtonPrimaryModel) o;
    if ((modelUnboundListener == null) != (that.modelUnboundListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    if (getButtonText() != null ? !getButtonText().equals(that.getButtonText()) : that.getButtonText() != null) {
      return false;
    }
    if (getLoadingState() != null ? !getLoadingState().equals(that.getLoadingState()) : that.getLoadingState() != null) {
      return false;
    }
    if (isButtonEnabled() != that.isButtonEnabled()) {
      return false;
    }
    if ((getCallback() == null) != (that.getCallback() == null)) {
      return false;
    }
    return true;
  }

  /**
   * Follows equals field by field. For example, with a base hash of 0, no listeners, null text and
   * state, the button enabled and a callback set, the result stays 0 until the enabled step gives
   * 1, and the callback step then gives 32.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + 0;
    result = 31 * result + (modelUnboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (getButtonText() != null ? getButtonText().hashCode() : 0);
    result = 31 * result + (getLoadingState() != null ? getLoadingState().hashCode() : 0);
    result = 31 * result + (isButtonEnabled() ? 1 : 0);
    result = 31 * result + (getCallback() != null ? 1 : 0);
    return result;
  }

  /**
   * The listener receives this model and the holder before the base class processes the event.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                  int visibleHeight, int visibleWidth,
                                  @NonNull LoadingButtonModel.ButtonHolder object) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, @NonNull LoadingButtonModel.ButtonHolder object) {
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Prints the three value fields under their row names, followed by the base description.
   */
  @Override
  public String toString() {
    return "SingleButtonPrimaryModel_{"
        + "buttonText=" + getButtonText()
        + ", actionProgressState=" + getLoadingState()
        + ", enabled=" + isButtonEnabled()
        + "}"
        + super.toString();
  }
}
