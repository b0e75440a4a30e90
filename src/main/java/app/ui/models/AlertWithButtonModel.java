/*
 * Epoxy model over AlertActionModel that gives its fields chainable setters returning this. It
 * routes the untyped Epoxy hooks (pre- and post-bind checks, unbind and visibility) to typed
 * methods that cast the object to AlertActionModel.AlertActionHolder. Setter names do not match
 * the fields they fill: setRightText writes warningText, setSubtitle writes actionText,
 * setButtonCallback writes actionCallback, and setTitle only sets the id. Each typed handler
 * notifies its optional listener first and then the superclass. equals and hashCode compare the
 * texts by value, but the listeners and the callback only by whether they are set.
 */
package app.ui.models;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;

import strings.StringLookup;

public class AlertWithButtonModel extends AlertActionModel implements com.airbnb.epoxy.GeneratedModel, HeaderModelBuilder {
    /**
     * These three are read into a local before the null check in unbindViews and the notify
     * methods. In equals and hashCode only whether each one is null counts, never which listener
     * it holds.
     */
    private com.airbnb.epoxy.OnModelUnboundListener boundListener;
    private com.airbnb.epoxy.OnModelVisibilityStateChangedListener visibilityStateListener;
    private com.airbnb.epoxy.OnModelVisibilityChangedListener visibilityChangedListener;

    @Override
    public void addTo(EpoxyController controller) {
        // super.addTo runs first, then addWithDebugValidation. The validate methods below compare
        // the model against its state from that point, so a field changed after adding can make
        // them report.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void unbindViews(AlertActionModel.AlertActionHolder object) {
        super.unbindViews(object);
        com.airbnb.epoxy.OnModelUnboundListener listener = this.boundListener;
        if (listener != null) {
            listener.onModelUnbound(this, object);
        }
    }

    /**
     * Fills warningText, which toString prints as alertText. onMutation() runs before the write, as in the
     * other field setters.
     */
    @Override
    public AlertWithButtonModel setRightText(String info) {
        onMutation();
        super.setWarningText(info);
        return this;
    }

    @Override
    public AlertWithButtonModel setButtonCallback(kotlin.jvm.functions.Function0 listener) {
        // Fills actionCallback. Only whether a callback is set reaches equals and hashCode, so
        // swapping one non-null callback for another changes neither.
        onMutation();
        super.setActionCallback(listener);
        return this;
    }

    @Override
    public AlertWithButtonModel setSubtitle(String message) {
        onMutation();
        // Fills actionText, which toString prints as buttonText.
        super.setActionText(message);
        return this;
    }

    @Override
    protected AlertActionModel.AlertActionHolder createNewHolder(ViewParent parent) {
        // parent is not used; each call returns a new holder.
        return new AlertActionModel.AlertActionHolder();
    }

    public void validateBind(AlertActionModel.AlertActionHolder holder, int position) {
        // The message comes from StringLookup. handlePostBind calls this, while handlePreBind goes
        // through validateBindState and its added-versus-bound message.
        validateStateHasNotChangedSinceAdded(StringLookup.get(4101), position);
    }

    public void validateBindState(com.airbnb.epoxy.EpoxyViewHolder holder, AlertActionModel.AlertActionHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public AlertWithButtonModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public AlertWithButtonModel setTitle(CharSequence str) {
        // Despite the name, this sets the model id from str. No text field changes, and unlike the
        // field setters it does not call onMutation here.
        super.id(str);
        return this;
    }

    public void notifyVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, AlertActionModel.AlertActionHolder object) {
        com.airbnb.epoxy.OnModelVisibilityChangedListener listener = this.visibilityChangedListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        // Calls the superclass onVisibilityChanged directly. The onVisibilityChanged override below calls this method, so calling onVisibilityChanged
        // here would recurse without end.
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    public void notifyVisibilityStateChanged(int visibilityState, AlertActionModel.AlertActionHolder object) {
        com.airbnb.epoxy.OnModelVisibilityStateChangedListener listener = this.visibilityStateListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, object, visibilityState);
        }
        // The superclass visibility-state handler runs after the listener, in the same order as
        // notifyVisibilityChanged.
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void handlePostBind(Object object, int position) {
        // Throws ClassCastException when object is not an AlertActionHolder.
        validateBind((AlertActionModel.AlertActionHolder) object, position);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AlertWithButtonModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        AlertWithButtonModel alertWithButtonModel = (AlertWithButtonModel) o;
        alertWithButtonModel.getClass();
        // Presence only: two models holding different non-null boundListeners still pass this
        // check.
        if ((this.boundListener == null) != (alertWithButtonModel.boundListener == null)) {
            return false;
        }
        if ((this.visibilityStateListener == null) != (alertWithButtonModel.visibilityStateListener == null)) {
            return false;
        }
        if ((this.visibilityChangedListener == null) != (alertWithButtonModel.visibilityChangedListener == null)) {
            return false;
        }
        // Null-safe: two null warning texts match, while null against non-null fails.
        if (getWarningText() == null ? alertWithButtonModel.getWarningText() != null : !getWarningText().equals(alertWithButtonModel.getWarningText())) {
            return false;
        }
        if (getActionText() == null ? alertWithButtonModel.getActionText() != null : !getActionText().equals(alertWithButtonModel.getActionText())) {
            return false;
        }
        return (getActionCallback() == null) == (alertWithButtonModel.getActionCallback() == null);
    }

    @Override
    public int hashCode() {
        // Folds the same fields as equals, in the same order, using int arithmetic that wraps on
        // overflow; the * 31 + 0 step only scales the running value. Example: super.hashCode() of
        // 1 with every listener, text and callback unset gives 31^7 = 27512614111, which wraps to
        // 1742810335.
        return ((((((super.hashCode() * 31 + 0) * 31 + (this.boundListener != null ? 1 : 0)) * 31 + (this.visibilityStateListener != null ? 1 : 0)) * 31
                + (this.visibilityChangedListener != null ? 1 : 0)) * 31 + (getWarningText() != null ? getWarningText().hashCode() : 0)) * 31
                + (getActionText() != null ? getActionText().hashCode() : 0)) * 31 + (getActionCallback() != null ? 1 : 0);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object object) {
        notifyVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (AlertActionModel.AlertActionHolder) object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, Object object) {
        notifyVisibilityStateChanged(visibilityState, (AlertActionModel.AlertActionHolder) object);
    }

    @Override
    public void unbind(Object object) {
        // Goes through unbindViews so that the unbound listener fires after the superclass unbind.
        unbindViews((AlertActionModel.AlertActionHolder) object);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, Object object, int position) {
        validateBindState(holder, (AlertActionModel.AlertActionHolder) object, position);
    }

    @Override
    public String toString() {
        // Labels warningText as alertText and actionText as buttonText, then appends the
        // superclass text.
        return "AlertWithButtonModel_{alertText=" + getWarningText() + ", buttonText=" + getActionText() + "}" + super.toString();
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, com.airbnb.epoxy.EpoxyHolder holder) {
        notifyVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (AlertActionModel.AlertActionHolder) holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, com.airbnb.epoxy.EpoxyHolder holder) {
        notifyVisibilityStateChanged(visibilityState, (AlertActionModel.AlertActionHolder) holder);
    }
}
