/*
 * Adapts the large error item base model to Epoxy's generated-model hooks. Its fluent setters
 * store the title, text and click listener in the base model, calling onMutation first, and return
 * this for chaining. Epoxy's untyped callbacks (handlePreBind, handlePostBind, unbind and the
 * visibility events) cast the holder to ErrorItemHolder and forward it to typed methods, which
 * tell an optional listener and then the superclass. Around binding,
 * validateStateHasNotChangedSinceAdded reports changes made after the model was added to a
 * controller. equals and hashCode compare the texts by value but the listeners only by whether
 * they are set.
 */
package app.ui.models;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import strings.StringLookup;

/**
 * Epoxy model for the large error item. Every typed callback below casts its holder to
 * ErrorItemHolder, so it only works with holders created by createNewHolder.
 */
public class ErrorLargeTextModel extends ErrorLargeTextBaseModel implements GeneratedModel, ErrorItemBuilder {
    /**
     * These listeners are called by the dispatch methods when non-null. equals and hashCode look
     * only at whether each one is present.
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
    public void unbindHolder(ErrorLargeTextBaseModel.ErrorItemHolder holder) {
        // The base unbind runs first, so its work is done before boundListener receives the
        // holder.
        super.unbindHolder(holder);
        if (boundListener != null) {
            boundListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public ErrorLargeTextModel message(java.lang.String message) {
        // onMutation() runs before every setter that feeds equals and hashCode. text() and id(long) skip it.
        onMutation();
        super.setButtonText(message);
        return this;
    }

    @Override
    protected ErrorItemHolder createNewHolder(ViewParent parent) {
        // parent is not used; every holder is a new, empty ErrorItemHolder.
        return new ErrorItemHolder();
    }

    public void bindModel(ErrorLargeTextBaseModel.ErrorItemHolder object, int position) {
        // The holder is ignored; only the looked-up string and the position are passed to validateStateHasNotChangedSinceAdded.
        validateStateHasNotChangedSinceAdded(StringLookup.get(134), position);
    }

    public void reportChangedBeforeBind(EpoxyViewHolder previousModel, ErrorLargeTextBaseModel.ErrorItemHolder object, int position) {
        // previousModel and the holder are ignored; only the fixed message and the position go to
        // validateStateHasNotChangedSinceAdded.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public ErrorLargeTextModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public ErrorLargeTextModel text(CharSequence text) {
        // The CharSequence goes to the base id(CharSequence) overload, so it sets the model id;
        // nothing here stores it as content.
        super.id(text);
        return this;
    }

    @Override
    public ErrorLargeTextModel buttonText(java.lang.String buttonText) {
        onMutation();
        super.setMessage(buttonText);
        return this;
    }

    @Override
    public ErrorLargeTextModel clickListener(View.OnClickListener clickListener) {
        // equals and hashCode check only whether a click listener is set. Replacing one non-null
        // listener with another leaves the model equal.
        onMutation();
        super.setButtonClickListener(clickListener);
        return this;
    }

    public void dispatchVisibilityChanged(float totalFractionVisible, float localFractionVisible, int localOffsetPx, int localHeightPx, ErrorLargeTextBaseModel.ErrorItemHolder holder) {
        // The optional listener is told before the superclass handler. The onVisibilityChanged override below
        // routes back here, so this must call super.onVisibilityChanged; calling onVisibilityChanged would recurse without end.
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onVisibilityChanged(this, holder, totalFractionVisible, localFractionVisible, localOffsetPx, localHeightPx);
        }

        super.onVisibilityChanged(totalFractionVisible, localFractionVisible, localOffsetPx, localHeightPx, holder);
    }

    public void dispatchVisibilityStateChanged(int visibilityState, ErrorLargeTextBaseModel.ErrorItemHolder holder) {
        // The listener goes first, then super.onVisibilityStateChanged. Calling onVisibilityStateChanged here would loop back through the
        // override below.
        if (visibilityStateListener != null) {
            visibilityStateListener.onVisibilityStateChanged(this, holder, visibilityState);
        }

        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public ErrorLargeTextModel title(java.lang.String title) {
        onMutation();
        super.setTitle(title);
        return this;
    }

    @Override
    public void handlePostBind(Object holder, int position) {
        // This is Epoxy's after-bind hook; it casts the holder and runs the post-bind validation
        // in bindModel.
        bindModel((ErrorItemHolder) holder, position);
    }

    @Override
    public boolean equals(Object o) {
        // The checks go from identity, to type, to superclass state, then to listener presence.
        // Last come the text fields, compared with equals, where two nulls count as equal.
        if (o == this) return true;
        if (!(o instanceof ErrorLargeTextModel)) return false;
        if (!super.equals(o)) return false;
        ErrorLargeTextModel that = (ErrorLargeTextModel) o;
        // Two models with different non-null boundListener objects still pass this check.
        if ((boundListener == null) != (that.boundListener == null)) return false;
        if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) return false;
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) return false;
        if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) return false;
        if (getMessage() != null ? !getMessage().equals(that.getMessage()) : that.getMessage() != null) return false;
        if (getButtonText() != null ? !getButtonText().equals(that.getButtonText()) : that.getButtonText() != null) return false;
        if ((getButtonClickListener() == null) != (that.getButtonClickListener() == null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // reserved slot, always 0
        result = 31 * result;
        // Worked example: with super.hashCode() equal to 1 and no listeners, result goes 31 after
        // the reserved slot, then 961, 29791 and 923521. hashCode uses the same fields as equals,
        // so equal models hash alike. Large values simply wrap on int overflow.
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        result = 31 * result + (getMessage() != null ? getMessage().hashCode() : 0);
        result = 31 * result + (getButtonText() != null ? getButtonText().hashCode() : 0);
        result = 31 * result + (getButtonClickListener() != null ? 1 : 0);
        return result;
    }

    @Override
    public void onVisibilityChanged(float totalFractionVisible, float localFractionVisible, int localOffsetPx, int localHeightPx, Object holder) {
        // A holder that is not an ErrorItemHolder makes this cast throw ClassCastException.
        dispatchVisibilityChanged(totalFractionVisible, localFractionVisible, localOffsetPx, localHeightPx, (ErrorItemHolder) holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, Object holder) {
        dispatchVisibilityStateChanged(visibilityState, (ErrorItemHolder) holder);
    }

    @Override
    public void unbind(Object holder) {
        // Routing through unbindHolder keeps the order: base unbind first, then boundListener.
        unbindHolder((ErrorItemHolder) holder);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder previousModel, Object object, int position) {
        // This is Epoxy's pre-bind hook; previousModel and the cast holder are passed on to
        // reportChangedBeforeBind.
        reportChangedBeforeBind(previousModel, (ErrorItemHolder) object, position);
    }

    @Override
    public java.lang.String toString() {
        // The click listener is printed under the label onClickListener. The superclass string is
        // appended after the closing brace.
        return "ErrorLargeTextModel_{" +
                "title=" + getTitle() +
                ", message=" + getMessage() +
                ", buttonText=" + getButtonText() +
                ", onClickListener=" + getButtonClickListener() +
                "}" + super.toString();
    }

    @Override
    public void onVisibilityChanged(float totalFractionVisible, float localFractionVisible, int localOffsetPx, int localHeightPx, EpoxyHolder holder) {
        // The EpoxyHolder overload casts the same way as the Object overload, so both entry points
        // reach the same dispatch method.
        dispatchVisibilityChanged(totalFractionVisible, localFractionVisible, localOffsetPx, localHeightPx, (ErrorItemHolder) holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, EpoxyHolder holder) {
        dispatchVisibilityStateChanged(visibilityState, (ErrorItemHolder) holder);
    }
}
