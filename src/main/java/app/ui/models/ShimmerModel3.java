/*
 * Epoxy model for a shimmer loading placeholder. Its builder setters store the loader count,
 * layout resource and content description on the ShimmerLoaderModel base, each after onMutation,
 * and return this so calls can be chained. addTo puts the model into an EpoxyController and
 * records it for debug validation, and the pre- and post-bind hooks then check that its state
 * still matches what was recorded. equals and hashCode cover the same fields, and Epoxy relies on
 * them both for diffing and for that check. The three optional listeners count only as present or
 * absent, and each is called around the base handling of its event.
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

public class ShimmerModel3 extends ShimmerLoaderModel
		implements GeneratedModel<ShimmerLoaderModel.ShimmerLoaderHolder>, ShimmerLoaderModelBuilder {
	/**
	 * Optional callbacks, each called with this model and its holder when non-null; equals and
	 * hashCode only look at whether each one is null, not at which listener it is.
	 */
	private OnModelUnboundListener<ShimmerModel3, ShimmerLoaderModel.ShimmerLoaderHolder> onModelUnboundListener_epoxyGeneratedModel;
	private OnModelVisibilityStateChangedListener<ShimmerModel3, ShimmerLoaderModel.ShimmerLoaderHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
	private OnModelVisibilityChangedListener<ShimmerModel3, ShimmerLoaderModel.ShimmerLoaderHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

	/**
	 * onMutation runs before the store so that Epoxy's check against changing a model already
	 * added to a controller fires before any value changes; the text ends up as the base content
	 * description.
	 */
	@Override
	public ShimmerModel3 setAccessibilityContentDescription(String accessibilityContentDescription) {
		this.onMutation();
		super.setContentDescription(accessibilityContentDescription);
		return this;
	}

	/**
	 * Every call returns a fresh ShimmerLoaderHolder for Epoxy to bind.
	 */
	@Override
	protected ShimmerLoaderHolder createNewHolder(ViewParent parent) {
        return new ShimmerLoaderHolder();
    }

    /**
     * The base addTo puts the model into the controller, and addWithDebugValidation then records
     * it against that controller; the bind hooks below compare against that recorded state.
     */
    @Override
    public void addTo(EpoxyController controller) {
		super.addTo(controller);
		this.addWithDebugValidation(controller);
    }

    /**
     * validateStateHasNotChangedSinceAdded compares the current state with the one recorded when
     * the model was added and reports the message with the position if they differ. Because the
     * comparison goes through hashCode, a field left out of hashCode could change without being
     * noticed.
     */
    @Override
    public void handlePostBind(ShimmerLoaderHolder holder, int position) {
        this.validateStateHasNotChangedSinceAdded(StringLookup.get(2358), position);
    }

    /**
     * Same check run before binding, so a change made between add and bind is caught before the
     * holder shows it.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, ShimmerLoaderHolder holder, int position) {
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * The id methods pass straight to the base id methods and, unlike the value setters, do not
     * call onMutation here.
     */
    @Override
    public ShimmerModel3 id(long id) {
		super.id(id);
        return this;
    }

    /**
     * The CharSequence key is passed to the base id method and becomes the source of the model id.
     */
    @Override
    public ShimmerModel3 setLabel(CharSequence key) {
		super.id(key);
        return this;
    }

    /**
     * All the numbers together are passed to the base id method as the source of the model id.
     */
    @Override
    public ShimmerModel3 setDimensions(Number... ids) {
		super.id(ids);
        return this;
    }

    /**
     * Stored through setLoaderCount; getLoaderCount takes part in equals, hashCode and toString,
     * so changing the count makes the model unequal to its previous version.
     */
    @Override
    public ShimmerModel3 setItemCount(int itemCount) {
        this.onMutation();
        super.setLoaderCount(itemCount);
        return this;
    }

    /**
     * The listener, when set, is told first, and the base handling runs after it.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ShimmerLoaderHolder holder) {
        if (this.onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            this.onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }

        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ShimmerLoaderHolder holder) {
        if (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            this.onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
        }

        super.onVisibilityStateChanged(visibilityState, holder);
    }

	@Override
	public ShimmerModel3 setShimmerLayout(int layoutRes) {
		this.onMutation();
		super.setLayoutRes(layoutRes);
		return this;
	}

    /**
     * The base unbind runs first, so the listener is called only once it has finished.
     */
    @Override
    public void unbind(ShimmerLoaderHolder holder) {
		super.unbind(holder);
		if (this.onModelUnboundListener_epoxyGeneratedModel != null) {
			this.onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
		}

    }

    /**
     * Matches only another ShimmerModel3 whose base state, listener presence, loader count, layout
     * resource and content description all agree; the description is compared with equals, and
     * null matches only null.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof ShimmerModel3)) {
            return false;
        } else if (!super.equals(other)) {
            return false;
        } else {
            ShimmerModel3 that = (ShimmerModel3)other;
            if (this.onModelUnboundListener_epoxyGeneratedModel == null != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
                return false;
            } else if (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
                return false;
            } else if (this.onModelVisibilityChangedListener_epoxyGeneratedModel == null != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
                return false;
            } else if (this.getLoaderCount() != that.getLoaderCount()) {
                return false;
            } else if (this.getLayoutRes() != that.getLayoutRes()) {
                return false;
            } else {
                if (this.getContentDescription() != null) {
                    if (!this.getContentDescription().equals(that.getContentDescription())) {
                        return false;
                    }
                } else if (that.getContentDescription() != null) {
                    return false;
                }

                return true;
            }
        }
    }

    /**
     * Starts from the base hash, adds a constant 0 step, then folds in each field that equals
     * compares, in the same order, so equal models get equal hashes. Example with base hash 0, no
     * listeners, count 2, layout 5 and no description: 0, 0, 0, 0, 0, then 2, then 31*2+5=67, then
     * 31*67+0=2077. int arithmetic wraps on overflow.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + (this.onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + this.getLoaderCount();
        result = 31 * result + this.getLayoutRes();
        result = 31 * result + (this.getContentDescription() != null ? this.getContentDescription().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ShimmerModel_{itemCount=" + this.getLoaderCount() + ", shimmerLayout=" + this.getLayoutRes() + ", accessibilityContentDescription=" + this.getContentDescription() + "}" + super.toString();
    }
}
