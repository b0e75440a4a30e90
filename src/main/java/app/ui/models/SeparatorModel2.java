/*
 * Epoxy model over SeparatorModel that adds a fluent builder, debug validation hooks, optional
 * listener callbacks and value equality. Each builder setter calls onMutation before it changes
 * state and returns this, so calls can be chained. The horizontal padding setter writes into the
 * superclass height resource, so both names share one field. The pre-bind and post-bind checks
 * compare the model against its state when it was added, and equals and hashCode are what Epoxy's
 * diffing uses to decide whether an item changed.
 */
package app.ui.models;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import strings.StringLookup;

/**
 * A Spacing which can do horizontal padding
 */
public class SeparatorModel2 extends SeparatorModel implements GeneratedModel<SeparatorModel.Holder>, SeparatorModelBuilder {
  /**
   * equals and hashCode look only at whether each of these three listeners is null, never at the
   * listener objects themselves.
   */
  private OnModelUnboundListener boundListener;
  private OnModelVisibilityStateChangedListener visibilityStateChangedListener;
  private OnModelVisibilityChangedListener visibilityChangedListener;

  @Override
  protected SeparatorModel.Holder createNewHolder(ViewParent parent) {
    return new Holder();
  }

  @Override
  public void handlePostBind(SeparatorModel.Holder holder, int position) {
    // After binding, fails with the looked-up message if the model changed after it was added to
    // the controller.
    validateStateHasNotChangedSinceAdded(StringLookup.lookup(5575), position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyHolder, SeparatorModel.Holder holder,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public SeparatorModel2 setHorizontalPaddingRes(int horizontalPaddingRes) {
    // onMutation runs before the write so Epoxy's usage check sees the change while the old value
    // is still in place.
    onMutation();
    // The value is stored as the height resource; passing 42 makes getHeightRes() return 42, which
    // equals, hashCode and toString then report as the horizontal padding.
    super.setHeightRes(horizontalPaddingRes);
    return this;
  }

  @Override
  public SeparatorModel2 id(long id) {
    super.id(id);
    return this;
  }

  /**
   * The string key and the number varargs map onto the matching id overloads of the base model.
   */
  @Override
  public SeparatorModel2 setKey(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SeparatorModel2 setIds(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SeparatorModel2 setLayoutRes(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SeparatorModel2 setSpanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The superclass adds the model first, then the controller's debug validation is applied to
    // that add.
    addWithDebugValidation(controller);
  }

  @Override
  public void unbind(SeparatorModel.Holder object) {
    // The superclass unbind finishes before the listener runs, so the callback receives a holder
    // that is already unbound.
    super.unbind(object);
    if (boundListener != null) {
      boundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SeparatorModel2)) {
      return false;
    }
    // Base model state is compared first; the fields here are checked only if it matches.
    if (!super.equals(o)) {
      return false;
    }
    SeparatorModel2 that = (SeparatorModel2) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    if (getHeightRes() != that.getHeightRes()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // The extra multiply mixes the super hash once more. Each listener then adds 1 only when it is
    // set, so two models with different listener objects hash alike.
    result = 31 * result;
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + getHeightRes();
    return result;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SeparatorModel.Holder object) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    // The optional listener is told before the superclass handler runs.
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SeparatorModel.Holder object) {
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public String toString() {
    return "SeparatorModel_{"
        + "horizontalPaddingRes=" + getHeightRes()
        + "}"
        + super.toString();
  }
}
