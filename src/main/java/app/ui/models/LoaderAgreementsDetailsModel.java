/*
 * Epoxy model for a loading placeholder that carries no content fields of its own. It creates
 * ShimmerHolder instances, and Epoxy's untyped callbacks cast to that type before going to typed
 * dispatch methods. Each dispatch method tells an optional listener and calls the superclass; for
 * unbind the listener goes after the superclass, for the visibility events it goes before. Before
 * and after binding, validateStateHasNotChangedSinceAdded is called with the position. equals and
 * hashCode add only the presence of the three listeners to the superclass result.
 */
package app.ui.models;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import strings.StringLookup;

public class LoaderAgreementsDetailsModel extends LoaderAgreementsDetailsBaseModel implements GeneratedModel, LoaderAgreementsDetailsModelBuilder {
    /**
     * These listeners are called when non-null. They count only by presence in equals and
     * hashCode.
     */
    private OnModelUnboundListener boundListener;
    private OnModelVisibilityStateChangedListener visibilityStateListener;
    private OnModelVisibilityChangedListener visibilityChangedListener;

    @Override
    protected ShimmerHolder createNewHolder(ViewParent parent) {
        // parent is not used. The casts in the callbacks below depend on every holder being a
        // ShimmerHolder made here.
        return new ShimmerHolder();
    }

    public void bindModel(LoaderAgreementsDetailsBaseModel.ShimmerHolder object, int position) {
        // The holder is ignored; only the looked-up string and the position reach validateStateHasNotChangedSinceAdded.
        validateStateHasNotChangedSinceAdded(StringLookup.get(246), position);
    }

    @Override
    public void handlePostBind(Object holder, int position) {
        // This is Epoxy's after-bind hook; it casts the holder and runs the validation in
        // bindModel.
        bindModel((ShimmerHolder) holder, position);
    }

    public void reportChangedBeforeBind(EpoxyViewHolder previousModel, LoaderAgreementsDetailsBaseModel.ShimmerHolder object, int position) {
        // previousModel and the holder are ignored; the fixed message and the position go to validateStateHasNotChangedSinceAdded.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public LoaderAgreementsDetailsModel id(long id) {
        // Returning the concrete type lets chained builder calls keep access to this class's
        // setters.
        super.id(id);
        return this;
    }

    @Override
    public LoaderAgreementsDetailsModel text(CharSequence text) {
        // The CharSequence is passed to the base id(CharSequence) overload, so it sets the model
        // id.
        super.id(text);
        return this;
    }

    @Override
    public void onVisibilityChanged(float totalFractionVisible, float localFractionVisible, int localOffsetPx, int localHeightPx, Object holder) {
        // A holder of another type makes this cast throw ClassCastException.
        dispatchVisibilityChanged(totalFractionVisible, localFractionVisible, localOffsetPx, localHeightPx, (ShimmerHolder) holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, Object holder) {
        dispatchVisibilityStateChanged(visibilityState, (ShimmerHolder) holder);
    }

    @Override
    public void unbind(Object holder) {
        // Here unbind leads to dispatchBound, which calls super.unbind before notifying boundListener.
        dispatchBound((ShimmerHolder) holder);
    }

    public void dispatchBound(LoaderAgreementsDetailsBaseModel.ShimmerHolder holder) {
        // The base unbind completes before boundListener receives the holder.
        super.unbind(holder);

        if (boundListener != null) {
            boundListener.onModelUnbound(this, holder);
        }
    }

    public void dispatchVisibilityChanged(float totalFractionVisible, float localFractionVisible, int localOffsetPx, int localHeightPx, LoaderAgreementsDetailsBaseModel.ShimmerHolder holder) {
        // The listener goes first, then super.onVisibilityChanged. Calling onVisibilityChanged instead would loop back through the
        // override below.
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onVisibilityChanged(this, holder, totalFractionVisible, localFractionVisible, localOffsetPx, localHeightPx);
        }

        super.onVisibilityChanged(totalFractionVisible, localFractionVisible, localOffsetPx, localHeightPx, holder);
    }

    public void dispatchVisibilityStateChanged(int visibilityState, LoaderAgreementsDetailsBaseModel.ShimmerHolder holder) {
        // The listener goes first, then super.onVisibilityStateChanged, for the same recursion reason as above.
        if (visibilityStateListener != null) {
            visibilityStateListener.onVisibilityStateChanged(this, holder, visibilityState);
        }

        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder previousModel, Object object, int position) {
        // This is Epoxy's pre-bind hook; previousModel and the cast holder go to
        // reportChangedBeforeBind.
        reportChangedBeforeBind(previousModel, (ShimmerHolder) object, position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The superclass addTo runs before addWithDebugValidation, and both get the same argument.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public String toString() {
        // The braces are empty because the model has no fields of its own. The superclass string
        // follows them.
        return "LoaderAgreementsDetailsModel_{" +
                "}" + super.toString();
    }

    @Override
    public void onVisibilityChanged(float totalFractionVisible, float localFractionVisible, int localOffsetPx, int localHeightPx, EpoxyHolder holder) {
        // Both holder-typed overloads cast the same way and reach the same dispatch methods.
        dispatchVisibilityChanged(totalFractionVisible, localFractionVisible, localOffsetPx, localHeightPx, (ShimmerHolder) holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, EpoxyHolder holder) {
        dispatchVisibilityStateChanged(visibilityState, (ShimmerHolder) holder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof LoaderAgreementsDetailsModel)) return false;
        if (!super.equals(o)) return false;
        LoaderAgreementsDetailsModel that = (LoaderAgreementsDetailsModel) o;
        // With no content fields, two instances are equal when super.equals holds and each
        // listener is either set on both or absent on both.
        if ((boundListener == null) != (that.boundListener == null)) return false;
        if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) return false;
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // reserved slot, always 0
        result = 31 * result;
        // Worked example: with super.hashCode() equal to 7 and no listeners, result goes 217, then
        // 6727, 208537 and 6464647. With only boundListener set, the step after 217 gives 6728
        // instead.
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        return result;
    }
}
