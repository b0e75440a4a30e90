/*
 * Epoxy model for a grid description row that wraps TextDescriptionModel. It adds chainable
 * setters, Epoxy bind validation, visibility and unbind listener dispatch, and equality over the
 * description text. The description setter calls onMutation before writing through the base, and
 * addTo records the model for debug validation. The pre- and post-bind hooks then compare the
 * current hashCode with the recorded one. Epoxy diffs models with equals and hashCode, so a
 * changed description shows up as a changed model.
 */
package app.ui.models;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import strings.StringLookup;

public class GridDescriptionModel_ extends TextDescriptionModel implements GeneratedModel, ShimmerModelBuilder {
    /**
     * Optional Epoxy callbacks. Each is invoked from its notify method when set, and it counts in
     * equals and hashCode only by whether it is present.
     */
    private OnModelVisibilityStateChangedListener visibilityStateChangedListener;
    private OnModelVisibilityChangedListener visibilityChangedListener;
    private OnModelUnboundListener unboundListener;

    @Override
    protected TextDescriptionModel.DescriptionHolder createNewHolder(ViewParent parent) {
        // Epoxy calls this when a new row needs a holder. The parent view is not read.
        return new TextDescriptionModel.DescriptionHolder();
    }

    /**
     * Writes through the base setter after onMutation and returns this for chaining.
     */
    @Override
    public GridDescriptionModel_ descriptionText(String text) {
        this.onMutation();
        super.setDescriptionText(text);
        return this;
    }

    public void rejectBind(TextDescriptionModel.DescriptionHolder holder, int position) {
        // Reached after binding through handlePostBind. It throws with the looked-up message if
        // the hashCode differs from the one recorded when the model was added.
        validateStateHasNotChangedSinceAdded(StringLookup.get(3069), position);
    }

    public void onModelChangedBeforeBind(EpoxyViewHolder boundModelHolder, TextDescriptionModel.DescriptionHolder holder, int position) {
        // Runs the same hash check before binding through handlePreBind, with a literal message.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public GridDescriptionModel_ id(long id) {
        // Passes the id to the base without onMutation and returns this, so chains keep the
        // GridDescriptionModel_ type.
        super.id(id);
        return this;
    }

    @Override
    public GridDescriptionModel_ id(Number... value) {
        // Varargs id. The base derives one id from all the given numbers, and this method returns
        // this for chaining.
        super.id(value);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The base addTo adds the model first. Then addWithDebugValidation records the hashCode
        // that the bind checks compare against.
        super.addTo(controller);
        this.addWithDebugValidation(controller);
    }

    public void notifyVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, TextDescriptionModel.DescriptionHolder holder) {
        // The listener, if set, runs before the base onVisibilityChanged.
        if (this.visibilityChangedListener != null) {
            this.visibilityChangedListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }

        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    public void notifyVisibilityStateChanged(int newState, TextDescriptionModel.DescriptionHolder holder) {
        // The listener, if set, runs before the base onVisibilityStateChanged.
        if (this.visibilityStateChangedListener != null) {
            this.visibilityStateChangedListener.onVisibilityStateChanged(this, holder, newState);
        }

        super.onVisibilityStateChanged(newState, holder);
    }

    @Override
    public GridDescriptionModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        // Stores the span size callback through the base and returns this typed as
        // GridDescriptionModel_.
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    public void notifyModelUnbound(TextDescriptionModel.DescriptionHolder holder) {
        // The base unbind runs first, and only then is the unbound listener told.
        super.unbind(holder);
        if (this.unboundListener != null) {
            this.unboundListener.onModelUnbound(this, holder);
        }

    }

    @Override
    public void handlePostBind(Object holder, int position) {
        // Epoxy calls this after binding. The cast throws if the holder is not a
        // DescriptionHolder.
        this.rejectBind((TextDescriptionModel.DescriptionHolder) holder, position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object holder, int position) {
        // Epoxy calls this before binding, so a model mutated after being added is caught before
        // its views are filled.
        this.onModelChangedBeforeBind(viewHolder, (TextDescriptionModel.DescriptionHolder) holder, position);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, EpoxyHolder holder) {
        // Both visibility state overloads cast the holder and forward to
        // notifyVisibilityStateChanged.
        this.notifyVisibilityStateChanged(visibilityState, (TextDescriptionModel.DescriptionHolder) holder);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, EpoxyHolder holder) {
        // Both visibility overloads cast the holder and forward to notifyVisibilityChanged.
        this.notifyVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (TextDescriptionModel.DescriptionHolder) holder);
    }

    @Override
    public void unbind(Object holder) {
        // Epoxy's unbind entry point, routed through notifyModelUnbound so the listener sees it.
        this.notifyModelUnbound((TextDescriptionModel.DescriptionHolder) holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, Object holder) {
        this.notifyVisibilityStateChanged(visibilityState, (TextDescriptionModel.DescriptionHolder) holder);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object holder) {
        this.notifyVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (TextDescriptionModel.DescriptionHolder) holder);
    }

    @Override
    public String toString() {
        // Prints the description text, with null shown as null, followed by the base toString.
        return "GridDescriptionModel_{descriptionText=" + this.getDescriptionText() + "}" + super.toString();
    }

    @Override
    public boolean equals(Object o) {
        // The description check sits in the same else-if chain as the listener checks, so it is
        // reached only when all three listener presences match. Falling through the chain means
        // the models are equal.
        if (o == this) {
            return true;
        } else if (!(o instanceof GridDescriptionModel_)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            GridDescriptionModel_ that = (GridDescriptionModel_) o;
            if (this.unboundListener == null != (that.unboundListener == null)) {
                return false;
            } else if (this.visibilityStateChangedListener == null != (that.visibilityStateChangedListener == null)) {
                return false;
            } else if (this.visibilityChangedListener == null != (that.visibilityChangedListener == null)) {
                return false;
            } else if (this.getDescriptionText() != null) {
                if (!this.getDescriptionText().equals(that.getDescriptionText())) {
                    return false;
                }
            } else if (that.getDescriptionText() != null) {
                return false;
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        // Mirrors equals: the base hash, a zero slot, three presence flags, then the text's hash
        // or 0. For example, with a base hash of 2, no listeners and a null text, the result is 2
        // * 31^5 = 57258302.
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + (this.unboundListener != null ? 1 : 0);
        result = 31 * result + (this.visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (this.visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (this.getDescriptionText() != null ? this.getDescriptionText().hashCode() : 0);
        return result;
    }
}
