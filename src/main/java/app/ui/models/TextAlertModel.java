/*
 * Adds Epoxy's change checks and listener hooks to AlertModel for a text alert row. The listener,
 * description and margin setters call onMutation before writing through the parent, while the id
 * overloads only set the id. addTo records the model so the pre- and post-bind checks can catch
 * later changes. Untyped visibility and unbind callbacks cast to AlertHolder and reach typed
 * overloads that notify the optional listeners and the parent. equals and hashCode use the text
 * and margin flag by value, and the listeners by presence.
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

public class TextAlertModel extends AlertModel implements GeneratedModel, ItemModelBuilder {
    /**
     * Notified after the parent unbinds a holder.
     */
    private OnModelUnboundListener boundListener;
    /**
     * Holds the visibility-state listener that onVisibilityStateChanged notifies.
     */
    private OnModelVisibilityStateChangedListener visibilityChangedListener;
    /**
     * Holds the visibility listener that onVisibilityChanged notifies.
     */
    private OnModelVisibilityChangedListener visibilityStateChangedListener;

    @Override
    protected AlertModel.AlertHolder createNewHolder(ViewParent parent) {
        return new AlertModel.AlertHolder();
    }

    public void bindHolder(AlertModel.AlertHolder alertHolder, int i) {
        // Runs after binding and fails with the looked-up message if the state recorded at addTo
        // has changed.
        validateStateHasNotChangedSinceAdded(StringLookup.get(4453), i);
    }

    public void checkBindChange(EpoxyViewHolder epoxyViewHolder, AlertModel.AlertHolder alertHolder, int i) {
        // Runs before binding with the same check.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The parent adds the model first, then addWithDebugValidation records the state the bind
        // checks compare against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    public void onVisibilityChanged(float f, float percentVisibleX, int i, int i2, AlertModel.AlertHolder alertHolder) {
        OnModelVisibilityChangedListener visibilityStateChangedListener = this.visibilityStateChangedListener;
        // The listener is notified before the parent's handling.
        if (visibilityStateChangedListener != null) {
            visibilityStateChangedListener.onVisibilityChanged(this, alertHolder, f, percentVisibleX, i, i2);
        }
        super.onVisibilityChanged(f, percentVisibleX, i, i2, alertHolder);
    }

    public void onVisibilityStateChanged(int i, AlertModel.AlertHolder alertHolder) {
        OnModelVisibilityStateChangedListener visibilityChangedListener = this.visibilityChangedListener;
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onVisibilityStateChanged(this, alertHolder, i);
        }
        super.onVisibilityStateChanged(i, alertHolder);
    }

    @Override
    public void unbind(AlertModel.AlertHolder alertHolder) {
        // The parent unbinds first, then the listener is told.
        super.unbind(alertHolder);
        OnModelUnboundListener listener = this.boundListener;
        if (listener != null) {
            listener.onModelUnbound(this, alertHolder);
        }
    }

    @Override
    public TextAlertModel listener(kotlin.jvm.functions.Function0 listener) {
        // Only whether a listener is set counts in equals and hashCode.
        onMutation();
        super.setListener(listener);
        return this;
    }

    @Override
    public TextAlertModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public TextAlertModel idKey(CharSequence key) {
        // idKey and id(CharSequence) both set the same id from the key.
        super.id(key);
        return this;
    }

    @Override
    public TextAlertModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public TextAlertModel idWithKey(CharSequence key, long j) {
        // Combines a key and a number into one id through the parent.
        super.id(key, j);
        return this;
    }

    @Override
    public TextAlertModel description(String description) {
        onMutation();
        // Stores the description as the alert text, which toString labels message.
        super.setText4(description);
        return this;
    }

    @Override
    public TextAlertModel checked(boolean checked) {
        onMutation();
        // The flag sets whether margins are used, which toString shows as enableLayoutMargin.
        super.setWithMargins(checked);
        return this;
    }

    @Override
    public int hashCode() {
        // Seven factors of 31 follow super.hashCode(). The text hash is scaled by 31 squared, a
        // true margin flag adds 31, and a present listener adds 1, all wrapping on overflow.
        return (((((((((((((super.hashCode() * 31) + 0) * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.visibilityChangedListener != null ? 1 : 0)) * 31) + (this.visibilityStateChangedListener != null ? 1 : 0)) * 31) + (getText() != null ? getText().hashCode() : 0)) * 31) + (getWithMargins() ? 1 : 0)) * 31) + (getListener() != null ? 1 : 0);
    }

    @Override
    public boolean equals(Object obj) {
        // After the parent comparison, text compares by value with null equal only to null, the
        // margin flag by value, and listeners by presence.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TextAlertModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        TextAlertModel textAlertModel = (TextAlertModel) obj;
        if ((this.boundListener == null) != (textAlertModel.boundListener == null)) {
            return false;
        }
        if ((this.visibilityChangedListener == null) != (textAlertModel.visibilityChangedListener == null)) {
            return false;
        }
        if ((this.visibilityStateChangedListener == null) != (textAlertModel.visibilityStateChangedListener == null)) {
            return false;
        }
        if (getText() == null ? textAlertModel.getText() != null : !getText().equals(textAlertModel.getText())) {
            return false;
        }
        if (getWithMargins() != textAlertModel.getWithMargins()) {
            return false;
        }
        return (getListener() == null) == (textAlertModel.getListener() == null);
    }

    @Override
    public String toString() {
        return "TextAlertModel_{message=" + getText() + ", enableLayoutMargin=" + getWithMargins() + "}" + super.toString();
    }

    @Override
    public void onVisibilityChanged(float percentVisibleY, float f, int i, int i2, Object obj) {
        // The untyped overloads cast to AlertHolder, so a holder of another type fails with
        // ClassCastException.
        onVisibilityChanged(percentVisibleY, f, i, i2, (AlertModel.AlertHolder) obj);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, Object obj) {
        onVisibilityStateChanged(visibilityState, (AlertModel.AlertHolder) obj);
    }

    @Override
    public void unbind(Object obj) {
        unbind((AlertModel.AlertHolder) obj);
    }

    @Override
    public void handlePostBind(Object obj, int i) {
        // Post-bind hook that runs the state check in bindHolder.
        bindHolder((AlertModel.AlertHolder) obj, i);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
        // Pre-bind hook that forwards to checkBindChange.
        checkBindChange(epoxyViewHolder, (AlertModel.AlertHolder) obj, i);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleY, float f, int i, int i2, EpoxyHolder view) {
        onVisibilityChanged(percentVisibleY, f, i, i2, (AlertModel.AlertHolder) view);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, EpoxyHolder view) {
        onVisibilityStateChanged(visibilityState, (AlertModel.AlertHolder) view);
    }
}
