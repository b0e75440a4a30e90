/*
 * Epoxy model for a single secondary button with text, a loading state, an enabled flag and a
 * click callback. The fluent setters call onMutation and store each value in the base model,
 * returning this for chaining. Epoxy's untyped callbacks cast the holder to ButtonHolder and go to
 * typed methods, which tell an optional listener and call the superclass.
 * validateStateHasNotChangedSinceAdded runs before and after binding. equals and hashCode compare
 * button text, loading state and enabled by value, but the click callback and the listeners only
 * by presence.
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

import no.mivarex.minbank.core.epoxy.data.LoadingState;

import strings.StringLookup;

/**
 * Button model with a loading state. Typed callbacks cast to ButtonHolder, which createNewHolder creates.
 */
public class SingleButtonSecondaryModel extends SingleButtonSecondaryBaseModel implements GeneratedModel, AccountItemModelBuilder {
    /**
     * These listeners are called when non-null and count only by presence in equals and hashCode.
     */
    private OnModelUnboundListener boundListener;
    private OnModelVisibilityStateChangedListener visibilityStateListener;
    private OnModelVisibilityChangedListener visibilityChangedListener;

    @Override
    public void addTo(EpoxyController holder) {
        // The superclass addTo runs before addWithDebugValidation, and both get the same argument.
        super.addTo(holder);
        addWithDebugValidation(holder);
    }

    @Override
    public void unbindHolder(SingleButtonSecondaryBaseModel.ButtonHolder holder) {
        // The base unbind runs before boundListener receives the holder.
        super.unbindHolder(holder);
        if (boundListener != null) {
            boundListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public SingleButtonSecondaryModel loadingState(LoadingState actionProgressState) {
        // onMutation() runs before each setter that feeds equals and hashCode. text() and id(long) skip it.
        onMutation();
        // The loading state is compared with equals, so setting a value equal to the current one
        // leaves the model equal for Epoxy's diffing.
        super.setLoadingState(actionProgressState);
        return this;
    }

    @Override
    public SingleButtonSecondaryModel clickListener(kotlin.jvm.functions.Function0 clickListener) {
        // The Function0 callback counts only by presence. Replacing one non-null callback with
        // another does not change equals or hashCode.
        onMutation();
        super.setClickListener(clickListener);
        return this;
    }

    @Override
    public SingleButtonSecondaryModel buttonText(java.lang.String buttonText) {
        onMutation();
        super.setButtonText(buttonText);
        return this;
    }

    @Override
    protected ButtonHolder createNewHolder(ViewParent parent) {
        // parent is not used; the ButtonHolder casts in the callbacks rely on this being the only
        // source of holders.
        return new ButtonHolder();
    }

    @Override
    public SingleButtonSecondaryModel enabled(boolean enabled) {
        onMutation();
        // enabled is a primitive; equals compares it directly and hashCode adds 1 or 0 for it.
        super.setEnabled(enabled);
        return this;
    }

    public void bindModel(SingleButtonSecondaryBaseModel.ButtonHolder object, int position) {
        // The holder is ignored; only the looked-up string and the position go to validateStateHasNotChangedSinceAdded.
        validateStateHasNotChangedSinceAdded(StringLookup.get(218), position);
    }

    public void reportChangedBeforeBind(EpoxyViewHolder previousModel, SingleButtonSecondaryBaseModel.ButtonHolder object, int position) {
        // previousModel and the holder are ignored; only the fixed message and the position reach
        // validateStateHasNotChangedSinceAdded.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public SingleButtonSecondaryModel id(long id) {
        // Returns the concrete type so chained setters stay available after the call.
        super.id(id);
        return this;
    }

    @Override
    public SingleButtonSecondaryModel text(CharSequence text) {
        // The CharSequence is passed to the base id(CharSequence) overload, so it becomes the
        // model id.
        super.id(text);
        return this;
    }

    public void dispatchVisibilityChanged(float totalFractionVisible, float localFractionVisible, int localOffsetPx, int localHeightPx, SingleButtonSecondaryBaseModel.ButtonHolder holder) {
        // The listener is told before super.onVisibilityChanged. The onVisibilityChanged override below routes back here, so calling
        // onVisibilityChanged would recurse.
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onVisibilityChanged(this, holder, totalFractionVisible, localFractionVisible, localOffsetPx, localHeightPx);
        }

        super.onVisibilityChanged(totalFractionVisible, localFractionVisible, localOffsetPx, localHeightPx, holder);
    }

    public void dispatchVisibilityStateChanged(int visibilityState, SingleButtonSecondaryBaseModel.ButtonHolder holder) {
        // The listener goes first, then super.onVisibilityStateChanged. Calling onVisibilityStateChanged here would loop back through the
        // override below.
        if (visibilityStateListener != null) {
            visibilityStateListener.onVisibilityStateChanged(this, holder, visibilityState);
        }

        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public void handlePostBind(Object holder, int position) {
        // This is Epoxy's after-bind hook; it casts the holder and runs the validation in
        // bindModel.
        bindModel((ButtonHolder) holder, position);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SingleButtonSecondaryModel)) return false;
        if (!super.equals(o)) return false;
        SingleButtonSecondaryModel that = (SingleButtonSecondaryModel) o;
        if ((boundListener == null) != (that.boundListener == null)) return false;
        if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) return false;
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) return false;
        // Text and loading state are compared null-safely: two nulls match, and a null never
        // equals a non-null value.
        if (getButtonText() != null ? !getButtonText().equals(that.getButtonText()) : that.getButtonText() != null) return false;
        if (getLoadingState() != null ? !getLoadingState().equals(that.getLoadingState()) : that.getLoadingState() != null) return false;
        if (isEnabled() != that.isEnabled()) return false;
        if ((getClickListener() == null) != (that.getClickListener() == null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // reserved slot, always 0
        result = 31 * result;
        // Worked example: with super.hashCode() equal to 0, no listeners, null text and state,
        // enabled true and a click callback set, every step stays 0 until enabled gives 1, and the
        // click callback gives 31 + 1 = 32.
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (getButtonText() != null ? getButtonText().hashCode() : 0);
        result = 31 * result + (getLoadingState() != null ? getLoadingState().hashCode() : 0);
        result = 31 * result + (isEnabled() ? 1 : 0);
        result = 31 * result + (getClickListener() != null ? 1 : 0);
        return result;
    }

    @Override
    public void onVisibilityChanged(float totalFractionVisible, float localFractionVisible, int localOffsetPx, int localHeightPx, Object holder) {
        // A holder of another type makes this cast throw ClassCastException.
        dispatchVisibilityChanged(totalFractionVisible, localFractionVisible, localOffsetPx, localHeightPx, (ButtonHolder) holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, Object holder) {
        dispatchVisibilityStateChanged(visibilityState, (ButtonHolder) holder);
    }

    @Override
    public void unbind(Object holder) {
        // Going through unbindHolder keeps the order: base unbind first, then boundListener.
        unbindHolder((ButtonHolder) holder);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder previousModel, Object object, int position) {
        // This is Epoxy's pre-bind hook; previousModel and the cast holder go to
        // reportChangedBeforeBind.
        reportChangedBeforeBind(previousModel, (ButtonHolder) object, position);
    }

    @Override
    public String toString() {
        // The click callback is not printed, and the loading state appears under the label
        // actionProgressState.
        return "SingleButtonSecondaryModel_{" +
                "buttonText=" + getButtonText() +
                ", actionProgressState=" + getLoadingState() +
                ", enabled=" + isEnabled() +
                "}" + super.toString();
    }

    @Override
    public void onVisibilityChanged(float totalFractionVisible, float localFractionVisible, int localOffsetPx, int localHeightPx, EpoxyHolder holder) {
        // Both holder-typed overloads cast the same way and reach the same dispatch methods.
        dispatchVisibilityChanged(totalFractionVisible, localFractionVisible, localOffsetPx, localHeightPx, (ButtonHolder) holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, EpoxyHolder holder) {
        dispatchVisibilityStateChanged(visibilityState, (ButtonHolder) holder);
    }
}
