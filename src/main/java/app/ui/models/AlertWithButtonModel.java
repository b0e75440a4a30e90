package app.ui.models;

import android.view.ViewParent;

import com.airbnb.epoxy.p_2;

import strings.StringLookup;

/**
 * Model over AlertActionModel whose builder setters fill base fields with different names. The
 * three listener fields count in equals and hashCode only by whether they are set.
 */
public class AlertWithButtonModel extends AlertActionModel implements com.airbnb.epoxy.g0_2, HeaderModelBuilder {
    private com.airbnb.epoxy.v0_2 boundListener;
    private com.airbnb.epoxy.x0_2 visibilityStateListener;
    private com.airbnb.epoxy.w0_2 visibilityChangedListener;

    @Override
    public void J5(p_2 controller) {
        super.J5(controller);
        K5(controller);
    }

    @Override
    public void unbindViews(AlertActionModel.AlertActionHolder object) {
        super.unbindViews(object);
        com.airbnb.epoxy.v0_2 listener = this.boundListener;
        if (listener != null) {
            listener.a(this, object);
        }
    }

    /**
     * Fills warningText, which toString prints as alertText. f6() runs before the write, as in the
     * other field setters.
     */
    @Override
    public AlertWithButtonModel setRightText(String info) {
        f6();
        super.setWarningText(info);
        return this;
    }

    @Override
    public AlertWithButtonModel setButtonCallback(ve.a_2 listener) {
        f6();
        super.setActionCallback(listener);
        return this;
    }

    @Override
    public AlertWithButtonModel setSubtitle(String message) {
        f6();
        super.setActionText(message);
        return this;
    }

    @Override
    protected AlertActionModel.AlertActionHolder t6(ViewParent parent) {
        return new AlertActionModel.AlertActionHolder();
    }

    public void validateBind(AlertActionModel.AlertActionHolder holder, int position) {
        p6(StringLookup.get(4101), position);
    }

    public void validateBindState(com.airbnb.epoxy.c0_2 holder, AlertActionModel.AlertActionHolder object, int position) {
        p6("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public AlertWithButtonModel W5(long id) {
        super.W5(id);
        return this;
    }

    @Override
    public AlertWithButtonModel setTitle(CharSequence str) {
        super.X5(str);
        return this;
    }

    public void notifyVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, AlertActionModel.AlertActionHolder object) {
        com.airbnb.epoxy.w0_2 listener = this.visibilityChangedListener;
        if (listener != null) {
            listener.a(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        // Calls the superclass x6 directly. The x6 override below calls this method, so calling x6
        // here would recurse without end.
        super.x6(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    public void notifyVisibilityStateChanged(int visibilityState, AlertActionModel.AlertActionHolder object) {
        com.airbnb.epoxy.x0_2 listener = this.visibilityStateListener;
        if (listener != null) {
            listener.a(this, object, visibilityState);
        }
        super.y6(visibilityState, object);
    }

    @Override
    public void Z0(Object object, int position) {
        // The cast throws ClassCastException for a holder of any other type.
        validateBind((AlertActionModel.AlertActionHolder) object, position);
    }

    /**
     * Listeners and the action callback compare by null-ness only. Texts compare by value, and two
     * nulls count as equal.
     */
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
        if ((this.boundListener == null) != (alertWithButtonModel.boundListener == null)) {
            return false;
        }
        if ((this.visibilityStateListener == null) != (alertWithButtonModel.visibilityStateListener == null)) {
            return false;
        }
        if ((this.visibilityChangedListener == null) != (alertWithButtonModel.visibilityChangedListener == null)) {
            return false;
        }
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
        // Mirrors equals field for field, so equal models hash alike. The constant 0 term adds
        // only a factor of 31. A field added to one method must go into the other.
        return ((((((super.hashCode() * 31 + 0) * 31 + (this.boundListener != null ? 1 : 0)) * 31 + (this.visibilityStateListener != null ? 1 : 0)) * 31
                + (this.visibilityChangedListener != null ? 1 : 0)) * 31 + (getWarningText() != null ? getWarningText().hashCode() : 0)) * 31
                + (getActionText() != null ? getActionText().hashCode() : 0)) * 31 + (getActionCallback() != null ? 1 : 0);
    }

    @Override
    public void i6(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object object) {
        notifyVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (AlertActionModel.AlertActionHolder) object);
    }

    @Override
    public void j6(int visibilityState, Object object) {
        notifyVisibilityStateChanged(visibilityState, (AlertActionModel.AlertActionHolder) object);
    }

    @Override
    public void o6(Object object) {
        unbindViews((AlertActionModel.AlertActionHolder) object);
    }

    @Override
    public void p5(com.airbnb.epoxy.c0_2 holder, Object object, int position) {
        validateBindState(holder, (AlertActionModel.AlertActionHolder) object, position);
    }

    @Override
    public String toString() {
        return "AlertWithButtonModel_{alertText=" + getWarningText() + ", buttonText=" + getActionText() + "}" + super.toString();
    }

    @Override
    public void x6(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, com.airbnb.epoxy.s_2 holder) {
        notifyVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (AlertActionModel.AlertActionHolder) holder);
    }

    @Override
    public void y6(int visibilityState, com.airbnb.epoxy.s_2 holder) {
        notifyVisibilityStateChanged(visibilityState, (AlertActionModel.AlertActionHolder) holder);
    }
}
