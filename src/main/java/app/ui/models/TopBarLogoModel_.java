/*
 * Epoxy model for a top bar logo row built on IconModel, holding a single image resource. It adds
 * chainable setters, Epoxy bind validation, visibility and unbind listener dispatch, and equality
 * over that resource. withImageRes calls onMutation before writing, and addTo records the model
 * for debug validation. The pre- and post-bind hooks then compare the current hashCode with the
 * recorded one. equals and hashCode count the listeners only by whether they are set.
 */
package app.ui.models;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import strings.StringLookup;

public class TopBarLogoModel_ extends IconModel implements GeneratedModel {
    /**
     * Optional Epoxy callbacks, called from the notify methods when set and counted only by
     * presence in equals and hashCode.
     */
    private OnModelVisibilityStateChangedListener visibilityStateChangedListener;
    private OnModelVisibilityChangedListener visibilityChangedListener;
    private OnModelUnboundListener unboundListener;

    @Override
    protected IconModel.IconHolder createNewHolder(ViewParent parent) {
        // Epoxy calls this for each new row holder. The parent view is not used.
        return new IconModel.IconHolder();
    }

    public void rejectBind(IconModel.IconHolder holder, int position) {
        // Reached after binding through handlePostBind. It throws with the looked-up message if
        // the hashCode changed since the model was added.
        validateStateHasNotChangedSinceAdded(StringLookup.get(3386), position);
    }

    public void onModelChangedBeforeBind(EpoxyViewHolder boundModelHolder, IconModel.IconHolder holder, int position) {
        // The same hash check, run before binding through handlePreBind with a literal message.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public TopBarLogoModel_ id(long id) {
        // Passes the id to the base and returns this typed as TopBarLogoModel_. No onMutation call
        // is made.
        super.id(id);
        return this;
    }

    public TopBarLogoModel_ withDescription(CharSequence description) {
        // Sets the model id from the given text through the base id overload, without onMutation.
        // No description property is written.
        super.id(description);
        return this;
    }

    public TopBarLogoModel_ withImageRes(int imageRes) {
        // onMutation lets Epoxy reject the change if the model is already added to a controller,
        // and only then is the image resource written.
        this.onMutation();
        super.setImageRes(imageRes);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The base addTo adds the model first. Then addWithDebugValidation records the hashCode
        // that the bind checks use.
        super.addTo(controller);
        this.addWithDebugValidation(controller);
    }

    public void notifyVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, IconModel.IconHolder holder) {
        // The listener, if set, hears the change before the base handler runs.
        if (this.visibilityChangedListener != null) {
            this.visibilityChangedListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }

        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    public void notifyVisibilityStateChanged(int newState, IconModel.IconHolder holder) {
        // The listener, if set, is told of the new state before the base handler runs.
        if (this.visibilityStateChangedListener != null) {
            this.visibilityStateChangedListener.onVisibilityStateChanged(this, holder, newState);
        }

        super.onVisibilityStateChanged(newState, holder);
    }

    public void notifyModelUnbound(IconModel.IconHolder holder) {
        // The base unbind runs before the listener, the reverse of the visibility methods.
        super.unbind(holder);
        if (this.unboundListener != null) {
            this.unboundListener.onModelUnbound(this, holder);
        }

    }

    @Override
    public void handlePostBind(Object holder, int position) {
        // Epoxy calls this after binding. The cast throws if the holder is not an IconHolder.
        this.rejectBind((IconModel.IconHolder) holder, position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object holder, int position) {
        // Epoxy calls this before binding.
        this.onModelChangedBeforeBind(viewHolder, (IconModel.IconHolder) holder, position);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, EpoxyHolder holder) {
        // Both visibility state overloads cast the holder and forward to the notify method.
        this.notifyVisibilityStateChanged(visibilityState, (IconModel.IconHolder) holder);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, EpoxyHolder holder) {
        // Both visibility overloads cast the holder and forward to notifyVisibilityChanged.
        this.notifyVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (IconModel.IconHolder) holder);
    }

    @Override
    public void unbind(Object holder) {
        // Routed through notifyModelUnbound so the unbound listener is told.
        this.notifyModelUnbound((IconModel.IconHolder) holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, Object holder) {
        this.notifyVisibilityStateChanged(visibilityState, (IconModel.IconHolder) holder);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object holder) {
        this.notifyVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (IconModel.IconHolder) holder);
    }

    @Override
    public String toString() {
        // Prints the image resource followed by the base toString.
        return "TopBarLogoModel_{imageRes=" + this.getImageRes() + "}" + super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof TopBarLogoModel_)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            TopBarLogoModel_ that = (TopBarLogoModel_) o;
            if (this.unboundListener == null != (that.unboundListener == null)) {
                return false;
            } else if (this.visibilityStateChangedListener == null != (that.visibilityStateChangedListener == null)) {
                return false;
            } else if (this.visibilityChangedListener == null != (that.visibilityChangedListener == null)) {
                return false;
            } else {
                // imageRes is compared with ==, matching the way hashCode adds it directly as an
                // int.
                return this.getImageRes() == that.getImageRes();
            }
        }
    }

    @Override
    public int hashCode() {
        // With base hash h, no listeners and image resource r, the steps give 31h, 961h, 29791h,
        // 923521h, and then 28629151h + r, all in wrapping int arithmetic. Equal models under
        // equals therefore hash alike.
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + (this.unboundListener != null ? 1 : 0);
        result = 31 * result + (this.visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (this.visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + this.getImageRes();
        return result;
    }
}
