/*
 * Epoxy model that adds debug state checks and optional lifecycle listeners on top of
 * ShimmerDetailsModel, whose holder type it creates. Epoxy calls addTo, then handlePreBind and
 * handlePostBind around each bind, and both compare the model with the state recorded when it was
 * added. Visibility and unbind callbacks go to any registered listener and to the base class.
 * equals and hashCode combine the base class result with whether each listener is set.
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

public class CardTopLoaderModel extends ShimmerDetailsModel implements GeneratedModel, TitleSettable {
    /**
     * The three listener fields count in equals and hashCode only by being null or not, so two
     * models holding different listener instances still compare equal.
     */
    private OnModelUnboundListener unbindListener;
    private OnModelVisibilityStateChangedListener visibilityStateListener;
    private OnModelVisibilityChangedListener visibilityListener;

    @Override
    protected ShimmerDetailsModel.ShimmerHolder createNewHolder(ViewParent parent) {
        // The holder is created empty; Epoxy fills its views later through the holder's own
        // bindView.
        return new ShimmerDetailsModel.ShimmerHolder();
    }

    /**
     * Runs after binding: validateStateHasNotChangedSinceAdded compares the current state with the
     * one recorded when the model was added, and position goes into the failure report.
     */
    public void handlePostBind(ShimmerDetailsModel.ShimmerHolder holder, int position) {
        validateStateHasNotChangedSinceAdded(StringLookup.lookup(4874), position);
    }

    /**
     * The same check runs before binding, so a model changed after being added to the controller
     * is caught before its holder shows the changed data.
     */
    public void handlePreBind(EpoxyViewHolder holder, ShimmerDetailsModel.ShimmerHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public CardTopLoaderModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public CardTopLoaderModel setTitle(CharSequence title) {
        // The title is passed to id(CharSequence), so here it only feeds the model's id and is not
        // stored as text.
        super.id(title);
        return this;
    }

    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ShimmerDetailsModel.ShimmerHolder holder) {
        if (visibilityListener != null) {
            // The listener is told about the change before the base class handles it.
            visibilityListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    public void onVisibilityStateChanged(int visibilityState, ShimmerDetailsModel.ShimmerHolder holder) {
        if (visibilityStateListener != null) {
            visibilityStateListener.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    public void unbindHolder(ShimmerDetailsModel.ShimmerHolder holder) {
        // The base class unbinds first, so the listener receives a holder that has already been
        // unbound.
        super.unbind(holder);
        if (unbindListener != null) {
            unbindListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // addWithDebugValidation records this model with the controller, which gives the later
        // pre-bind and post-bind checks their baseline.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePostBind(Object object, int position) {
        // Epoxy's untyped entry point; the cast needs the holder to be a ShimmerHolder, or a
        // ClassCastException is thrown.
        handlePostBind((ShimmerDetailsModel.ShimmerHolder) object, position);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CardTopLoaderModel)) return false;
        if (!super.equals(o)) return false;
        CardTopLoaderModel that = (CardTopLoaderModel) o;
        if ((unbindListener == null) != (that.unbindListener == null))
            return false;
        if ((visibilityStateListener == null) != (that.visibilityStateListener == null))
            return false;
        if ((visibilityListener == null) != (that.visibilityListener == null))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Worked example: with base hash h and only unbindListener set, the steps give 31h, then
        // 961h+1, then 29791h+31, then 923521h+961.
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + (unbindListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        return result;
    }


    @Override
    public void unbind(ShimmerDetailsModel.ShimmerHolder holder) {
        // Epoxy's unbind entry point delegates to unbindHolder so that the unbind listener also
        // runs.
        unbindHolder(holder);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
        // Bridges the untyped pre-bind call to the typed overload, with the same cast rule as
        // handlePostBind.
        handlePreBind(holder, (ShimmerDetailsModel.ShimmerHolder) object, position);
    }

    @Override
    public String toString() {
        return "CardTopLoaderModel_{}" + super.toString();
    }
}
