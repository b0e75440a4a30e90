/*
 * Epoxy model over DataStateBaseModel whose chainable setters write the base fields and return
 * this. The untyped Epoxy hooks are cast to DataStateBaseModel.ErrorItemHolder and routed to typed
 * methods. The setters map as follows: setKey to title, setTag to message, setContentDescription
 * to buttonText, setImageRes to iconResId and setButtonListener to buttonClickListener, while
 * setModelId and setTexts only set the id. Unbind and visibility events reach an optional listener
 * and then the superclass. equals, hashCode and toString cover the same five fields, and equals
 * and hashCode compare the click listener only by presence.
 */
package app.ui.models;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;

import strings.StringLookup;

/**
 * Model over DataStateBaseModel. Builder setter names differ from the fields they fill, and each
 * field setter calls onMutation() before writing.
 */
public class DataStateModel extends DataStateBaseModel implements com.airbnb.epoxy.GeneratedModel, TextActionModelBuilder {
    /**
     * These three are read into a local before each null check. equals and hashCode see only
     * whether each one is null, not which listener it is.
     */
    private com.airbnb.epoxy.OnModelUnboundListener boundListener;
    private com.airbnb.epoxy.OnModelVisibilityStateChangedListener visibilityStateListener;
    private com.airbnb.epoxy.OnModelVisibilityChangedListener visibilityChangedListener;

    @Override
    public void addTo(EpoxyController controller) {
        // super.addTo runs before addWithDebugValidation. The validate methods compare the model
        // against its state from then on, so a setter called after adding can make them report.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void unbindViews(DataStateBaseModel.ErrorItemHolder object) {
        super.unbindViews(object);
        com.airbnb.epoxy.OnModelUnboundListener listener = this.boundListener;
        if (listener != null) {
            listener.onModelUnbound(this, object);
        }
    }

    @Override
    public DataStateModel setContentDescription(String description) {
        onMutation();
        // Fills buttonText; no content description is set by this call.
        super.setButtonText(description);
        return this;
    }

    @Override
    protected DataStateBaseModel.ErrorItemHolder createNewHolder(ViewParent parent) {
        // parent is ignored; each call returns a new holder.
        return new DataStateBaseModel.ErrorItemHolder();
    }

    public void validateBind(DataStateBaseModel.ErrorItemHolder holder, int position) {
        // The message comes from StringLookup. handlePostBind calls this, and handlePreBind uses
        // validateBindState with the added-versus-bound message instead.
        validateStateHasNotChangedSinceAdded(StringLookup.get(5295), position);
    }

    public void validateBindState(com.airbnb.epoxy.EpoxyViewHolder holder, DataStateBaseModel.ErrorItemHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public DataStateModel setImageRes(Integer iconResId) {
        onMutation();
        // Takes a boxed Integer, so null is accepted and stored as is. equals compares it with
        // equals rather than ==, so two separate Integer objects holding the same id still match.
        super.setIconResId(iconResId);
        return this;
    }

    @Override
    public DataStateModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public DataStateModel setModelId(CharSequence str) {
        // Sets only the id; no text field is written and onMutation is not called here.
        super.id(str);
        return this;
    }

    @Override
    public DataStateModel setTexts(CharSequence str, CharSequence... charSequenceArr) {
        // Builds the id from str plus the extra sequences through Epoxy's id(CharSequence,
        // CharSequence...). Despite the name, no text field is written.
        super.id(str, charSequenceArr);
        return this;
    }

    @Override
    public DataStateModel setTag(String screenTitle) {
        onMutation();
        // Fills message; nothing named tag is stored.
        super.setMessage(screenTitle);
        return this;
    }

    @Override
    public DataStateModel setButtonListener(View.OnClickListener listener) {
        onMutation();
        // Only whether this listener is null reaches equals and hashCode. Replacing one non-null
        // listener with another leaves both unchanged, while toString does show the new one.
        super.setButtonClickListener(listener);
        return this;
    }

    public void notifyVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DataStateBaseModel.ErrorItemHolder object) {
        com.airbnb.epoxy.OnModelVisibilityChangedListener listener = this.visibilityChangedListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        // Uses super.onVisibilityChanged, not onVisibilityChanged. The onVisibilityChanged override in this class calls back into this method.
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    public void notifyVisibilityStateChanged(int visibilityState, DataStateBaseModel.ErrorItemHolder object) {
        com.airbnb.epoxy.OnModelVisibilityStateChangedListener listener = this.visibilityStateListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, object, visibilityState);
        }
        // The superclass handler runs after the listener, the same order as
        // notifyVisibilityChanged.
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void handlePostBind(Object object, int position) {
        // Throws ClassCastException when object is not an ErrorItemHolder.
        validateBind((DataStateBaseModel.ErrorItemHolder) object, position);
    }

    @Override
    public DataStateModel setKey(String str) {
        onMutation();
        // Fills title, which equals, hashCode and toString each take first among the fields.
        super.setTitle(str);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DataStateModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        DataStateModel dataStateModel = (DataStateModel) o;
        dataStateModel.getClass();
        if ((this.boundListener == null) != (dataStateModel.boundListener == null)) {
            return false;
        }
        if ((this.visibilityStateListener == null) != (dataStateModel.visibilityStateListener == null)) {
            return false;
        }
        if ((this.visibilityChangedListener == null) != (dataStateModel.visibilityChangedListener == null)) {
            return false;
        }
        // Each text comparison is null-safe: null matches null, and null against a value fails.
        if (getTitle() == null ? dataStateModel.getTitle() != null : !getTitle().equals(dataStateModel.getTitle())) {
            return false;
        }
        if (getMessage() == null ? dataStateModel.getMessage() != null : !getMessage().equals(dataStateModel.getMessage())) {
            return false;
        }
        if (getButtonText() == null ? dataStateModel.getButtonText() != null : !getButtonText().equals(dataStateModel.getButtonText())) {
            return false;
        }
        if (getIconResId() == null ? dataStateModel.getIconResId() != null : !getIconResId().equals(dataStateModel.getIconResId())) {
            return false;
        }
        return (getButtonClickListener() == null) == (dataStateModel.getButtonClickListener() == null);
    }

    @Override
    public int hashCode() {
        // Nine * 31 steps in the same field order as equals, with int overflow wrapping. Example:
        // super.hashCode() of 1 and everything unset gives 31^9, which wraps to -196513505. An
        // iconResId adds its Integer value, its own hash, at the last-but-one step.
        return ((((((((super.hashCode() * 31 + 0) * 31 + (this.boundListener != null ? 1 : 0)) * 31 + (this.visibilityStateListener != null ? 1 : 0)) * 31
                + (this.visibilityChangedListener != null ? 1 : 0)) * 31 + (getTitle() != null ? getTitle().hashCode() : 0)) * 31
                + (getMessage() != null ? getMessage().hashCode() : 0)) * 31 + (getButtonText() != null ? getButtonText().hashCode() : 0)) * 31
                + (getIconResId() != null ? getIconResId().hashCode() : 0)) * 31 + (getButtonClickListener() != null ? 1 : 0);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object object) {
        notifyVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (DataStateBaseModel.ErrorItemHolder) object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, Object object) {
        notifyVisibilityStateChanged(visibilityState, (DataStateBaseModel.ErrorItemHolder) object);
    }

    @Override
    public void unbind(Object object) {
        // Routes through unbindViews, so the superclass unbind runs before boundListener fires.
        unbindViews((DataStateBaseModel.ErrorItemHolder) object);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, Object object, int position) {
        validateBindState(holder, (DataStateBaseModel.ErrorItemHolder) object, position);
    }

    @Override
    public String toString() {
        // Prints the click listener through its own toString, although equals only checks it for
        // null.
        return "DataStateModel_{title=" + getTitle() + ", message=" + getMessage() + ", buttonText=" + getButtonText() + ", icon=" + getIconResId() + ", onClickListener=" + getButtonClickListener() + "}" + super.toString();
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, com.airbnb.epoxy.EpoxyHolder holder) {
        notifyVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (DataStateBaseModel.ErrorItemHolder) holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, com.airbnb.epoxy.EpoxyHolder holder) {
        notifyVisibilityStateChanged(visibilityState, (DataStateBaseModel.ErrorItemHolder) holder);
    }
}
