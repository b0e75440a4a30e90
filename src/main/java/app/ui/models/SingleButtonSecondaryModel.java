package app.ui.models;

import android.view.ViewParent;

import com.airbnb.epoxy.c0_2;
import com.airbnb.epoxy.g0_2;
import com.airbnb.epoxy.p_2;
import com.airbnb.epoxy.s_2;
import com.airbnb.epoxy.v0_2;
import com.airbnb.epoxy.w0_2;
import com.airbnb.epoxy.x0_2;

import no.mivarex.minbank.core.epoxy.data.LoadingState;

import strings.StringLookup;

/**
 * Button model with a loading state. Typed callbacks cast to ButtonHolder, which t6 creates.
 */
public class SingleButtonSecondaryModel extends LoadingButtonModel2 implements g0_2, AccountItemModelBuilder {
    private v0_2 boundListener;
    private x0_2 visibilityStateListener;
    private w0_2 visibilityChangedListener;

    @Override
    public void J5(p_2 holder) {
        // The superclass J5 runs before K5, and both get the same argument.
        super.J5(holder);
        K5(holder);
    }

    @Override
    public void unbindHolder(LoadingButtonModel2.ButtonHolder holder) {
        // boundListener is called only after the superclass unbind has returned.
        super.unbindHolder(holder);
        if (boundListener != null) {
            boundListener.a(this, holder);
        }
    }

    @Override
    public SingleButtonSecondaryModel loadingState(LoadingState actionProgressState) {
        // f6() runs before each setter that feeds equals and hashCode. text() and W5 skip it.
        f6();
        super.setLoadingState(actionProgressState);
        return this;
    }

    @Override
    public SingleButtonSecondaryModel clickListener(ve.a_2 clickListener) {
        f6();
        super.setClickListener(clickListener);
        return this;
    }

    @Override
    public SingleButtonSecondaryModel buttonText(java.lang.String buttonText) {
        f6();
        super.setButtonText(buttonText);
        return this;
    }

    @Override
    protected ButtonHolder t6(ViewParent parent) {
        return new ButtonHolder();
    }

    @Override
    public SingleButtonSecondaryModel enabled(boolean enabled) {
        f6();
        super.setEnabled(enabled);
        return this;
    }

    public void bindModel(LoadingButtonModel2.ButtonHolder object, int position) {
        // The holder is ignored; only the looked-up string and the position go to p6.
        p6(StringLookup.get(218), position);
    }

    public void reportChangedBeforeBind(c0_2 previousModel, LoadingButtonModel2.ButtonHolder object, int position) {
        // previousModel and the holder are ignored; only the fixed message and the position reach
        // p6.
        p6("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public SingleButtonSecondaryModel W5(long id) {
        super.W5(id);
        return this;
    }

    @Override
    public SingleButtonSecondaryModel text(CharSequence text) {
        super.X5(text);
        return this;
    }

    public void dispatchVisibilityChanged(float totalFractionVisible, float localFractionVisible, int localOffsetPx, int localHeightPx, LoadingButtonModel2.ButtonHolder holder) {
        // The listener is told before super.x6. The x6 override below routes back here, so calling
        // x6 would recurse.
        if (visibilityChangedListener != null) {
            visibilityChangedListener.a(this, holder, totalFractionVisible, localFractionVisible, localOffsetPx, localHeightPx);
        }

        super.x6(totalFractionVisible, localFractionVisible, localOffsetPx, localHeightPx, holder);
    }

    public void dispatchVisibilityStateChanged(int visibilityState, LoadingButtonModel2.ButtonHolder holder) {
        // The listener goes first, then super.y6. Calling y6 here would loop back through the
        // override below.
        if (visibilityStateListener != null) {
            visibilityStateListener.a(this, holder, visibilityState);
        }

        super.y6(visibilityState, holder);
    }

    @Override
    public void Z0(Object holder, int position) {
        bindModel((ButtonHolder) holder, position);
    }

    @Override
    public boolean equals(Object o) {
        // Button text and loading state compare with equals, and null matches only null. enabled
        // compares by value. The click listener and the three model listeners count only by
        // presence, so a fresh listener instance for the same button leaves the model equal.
        if (o == this) return true;
        if (!(o instanceof SingleButtonSecondaryModel)) return false;
        if (!super.equals(o)) return false;
        SingleButtonSecondaryModel that = (SingleButtonSecondaryModel) o;
        if ((boundListener == null) != (that.boundListener == null)) return false;
        if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) return false;
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) return false;
        if (getButtonText() != null ? !getButtonText().equals(that.getButtonText()) : that.getButtonText() != null) return false;
        if (getLoadingState() != null ? !getLoadingState().equals(that.getLoadingState()) : that.getLoadingState() != null) return false;
        if (isEnabled() != that.isEnabled()) return false;
        if ((getClickListener() == null) != (that.getClickListener() == null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // This mirrors equals step by step. For example, enabled adds 1, and the following
        // click-listener step multiplies by 31. So with no click listener, enabled contributes 31
        // to the result.
        int result = super.hashCode();
        // reserved slot, always 0
        result = 31 * result;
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
    public void i6(float totalFractionVisible, float localFractionVisible, int localOffsetPx, int localHeightPx, Object holder) {
        dispatchVisibilityChanged(totalFractionVisible, localFractionVisible, localOffsetPx, localHeightPx, (ButtonHolder) holder);
    }

    @Override
    public void j6(int visibilityState, Object holder) {
        dispatchVisibilityStateChanged(visibilityState, (ButtonHolder) holder);
    }

    @Override
    public void o6(Object holder) {
        unbindHolder((ButtonHolder) holder);
    }

    @Override
    public void p5(c0_2 previousModel, Object object, int position) {
        reportChangedBeforeBind(previousModel, (ButtonHolder) object, position);
    }

    @Override
    public String toString() {
        // The loading state is labelled actionProgressState. The click listener and the model
        // listeners are left out.
        return "SingleButtonSecondaryModel_{" +
                "buttonText=" + getButtonText() +
                ", actionProgressState=" + getLoadingState() +
                ", enabled=" + isEnabled() +
                "}" + super.toString();
    }

    @Override
    public void x6(float totalFractionVisible, float localFractionVisible, int localOffsetPx, int localHeightPx, s_2 holder) {
        dispatchVisibilityChanged(totalFractionVisible, localFractionVisible, localOffsetPx, localHeightPx, (ButtonHolder) holder);
    }

    @Override
    public void y6(int visibilityState, s_2 holder) {
        dispatchVisibilityStateChanged(visibilityState, (ButtonHolder) holder);
    }
}
