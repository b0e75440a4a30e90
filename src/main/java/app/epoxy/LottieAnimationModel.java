/*
 * Epoxy model over AnimatedBorderModel that holds an animation resource and a border inset.
 * Builder methods write through the base setters and return this subtype. Bind and visibility
 * callbacks go to any set listener before the base model. equals, hashCode and toString cover the
 * two content values and which listeners are set. The add-time hash is checked before and after
 * binding.
 */
package app.epoxy;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import no.mivarex.minbank.common.view.epoxy.data.BorderInset;

import strings.StringLookup;

public class LottieAnimationModel
extends AnimatedBorderModel
implements GeneratedModel,
HeaderBorderModelBuilder {
    private OnModelUnboundListener boundListener;
    private OnModelVisibilityStateChangedListener visibilityListener;
    private OnModelVisibilityChangedListener visibilityStateListener;

    /**
     * Calls the base unbind, not the override below, so unbind and unbindAnimated don't loop; the
     * unbound listener runs last.
     */
    public void unbindAnimated(AnimatedBorderModel.AnimatedHolder holder) {
        super.unbind(holder);
        OnModelUnboundListener listener = this.boundListener;
        if (listener != null) {
            listener.onModelUnbound(this, holder);
        }
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        super.addTo(controller);
        // Records the add-time hash that the pre- and post-bind checks compare against.
        this.addWithDebugValidation(controller);
    }

    @Override
    public LottieAnimationModel verticalMarginRes(Integer verticalMarginRes) {
        // Writes its argument as the animation resource; onMutation first lets Epoxy reject the
        // change if the model has already been added.
        this.onMutation();
        super.setAnimationRes(verticalMarginRes);
        return this;
    }

    @Override
    public LottieAnimationModel borderInset(BorderInset borderInset) {
        // onMutation runs before the write, the same as for the animation resource.
        this.onMutation();
        super.setBorderInset(borderInset);
        return this;
    }

    @Override
    protected AnimatedBorderModel.AnimatedHolder createNewHolder(ViewParent parent) {
        return new AnimatedBorderModel.AnimatedHolder();
    }

    public void bindWithPosition(AnimatedBorderModel.AnimatedHolder holder, int position) {
        // Post-bind check: throws if the hash changed since the model was added.
        validateStateHasNotChangedSinceAdded(StringLookup.get(3845), position);
    }

    public void bindWithChangeCheck(EpoxyViewHolder viewHolder, AnimatedBorderModel.AnimatedHolder previouslyBoundModel, int position) {
        // Pre-bind check with the same hash, so a change between adding and binding is caught
        // before the view is bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public LottieAnimationModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public LottieAnimationModel setIds(Number ... ids) {
        // Epoxy combines all the given numbers into one model id.
        super.id(ids);
        return this;
    }

    public void onVisibilityStateChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeightPx, int visibleWidthPx, AnimatedBorderModel.AnimatedHolder holder) {
        // The listener, if set, sees the visibility values first, then the base model.
        OnModelVisibilityChangedListener listener = this.visibilityStateListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeightPx, visibleWidthPx);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeightPx, visibleWidthPx, holder);
    }

    public void onVisibilityChanged(int visibilityPercentage, AnimatedBorderModel.AnimatedHolder holder) {
        OnModelVisibilityStateChangedListener listener = this.visibilityListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, holder, visibilityPercentage);
        }
        super.onVisibilityStateChanged(visibilityPercentage, holder);
    }

    @Override
    public LottieAnimationModel onClickListener(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback onClickListener) {
        // Passes the callback to Epoxy's span-size override and returns this for chaining.
        super.spanSizeOverride(onClickListener);
        return this;
    }

    @Override
    public void handlePostBind(Object object, int position) {
        this.bindWithPosition((AnimatedBorderModel.AnimatedHolder) object, position);
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof LottieAnimationModel)) {
            return false;
        }
        if (!super.equals(object)) {
            return false;
        }
        LottieAnimationModel that = (LottieAnimationModel) object;
        that.getClass();
        // Listeners are compared by presence only; the animation resource and inset use null-safe
        // equals.
        if ((this.boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((this.visibilityListener == null) != (that.visibilityListener == null)) {
            return false;
        }
        if ((this.visibilityStateListener == null) != (that.visibilityStateListener == null)) {
            return false;
        }
        if (this.getAnimationRes() != null ? !this.getAnimationRes().equals(that.getAnimationRes()) : that.getAnimationRes() != null) {
            return false;
        }
        if (this.getBorderInset() != null ? !this.getBorderInset().equals(that.getBorderInset()) : that.getBorderInset() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Terms follow equals field by field, with listeners as 1 or 0, so equal models hash
        // alike.
        result = 31 * result + 0;
        result = 31 * result + (this.boundListener != null ? 1 : 0);
        result = 31 * result + (this.visibilityListener != null ? 1 : 0);
        result = 31 * result + (this.visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (this.getAnimationRes() != null ? this.getAnimationRes().hashCode() : 0);
        result = 31 * result + (this.getBorderInset() != null ? this.getBorderInset().hashCode() : 0);
        return result;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeightPx, int visibleWidthPx, AnimatedBorderModel.AnimatedHolder object) {
        // Routes to the float overload above, which ends in the base class's onVisibilityChanged,
        // so the chain stops there.
        this.onVisibilityStateChanged(percentVisibleHeight, percentVisibleWidth, visibleHeightPx, visibleWidthPx, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityPercentage, AnimatedBorderModel.AnimatedHolder object) {
        // Routes to the int overload above, which ends in the base class's
        // onVisibilityStateChanged.
        this.onVisibilityChanged(visibilityPercentage, object);
    }

    @Override
    public void unbind(AnimatedBorderModel.AnimatedHolder object) {
        this.unbindAnimated(object);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object object, int position) {
        this.bindWithChangeCheck(viewHolder, (AnimatedBorderModel.AnimatedHolder) object, position);
    }

    @Override
    public String toString() {
        return "LottieAnimationModel_{animationRawRes=" + this.getAnimationRes() + ", borderInset=" + this.getBorderInset() + "}" + super.toString();
    }
}
