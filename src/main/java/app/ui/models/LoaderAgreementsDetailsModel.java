package app.ui.models;

import android.view.ViewParent;

import com.airbnb.epoxy.c0_2;
import com.airbnb.epoxy.g0_2;
import com.airbnb.epoxy.p_2;
import com.airbnb.epoxy.s_2;
import com.airbnb.epoxy.v0_2;
import com.airbnb.epoxy.w0_2;
import com.airbnb.epoxy.x0_2;

import strings.StringLookup;

/**
 * Shimmer placeholder model with no fields of its own. Beyond the superclass state, two instances
 * differ only by which listeners are present.
 */
public class LoaderAgreementsDetailsModel extends ShimmerModel5 implements g0_2, TextBuilder2 {
    private v0_2 boundListener;
    private x0_2 visibilityStateListener;
    private w0_2 visibilityChangedListener;

    @Override
    protected ShimmerHolder t6(ViewParent parent) {
        return new ShimmerHolder();
    }

    public void bindModel(ShimmerModel5.ShimmerHolder object, int position) {
        // The holder is ignored; only the looked-up string and the position reach p6.
        p6(StringLookup.get(246), position);
    }

    @Override
    public void Z0(Object holder, int position) {
        bindModel((ShimmerHolder) holder, position);
    }

    public void reportChangedBeforeBind(c0_2 previousModel, ShimmerModel5.ShimmerHolder object, int position) {
        // previousModel and the holder are ignored; the fixed message and the position go to p6.
        p6("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public LoaderAgreementsDetailsModel W5(long id) {
        super.W5(id);
        return this;
    }

    @Override
    public LoaderAgreementsDetailsModel text(CharSequence text) {
        super.X5(text);
        return this;
    }

    @Override
    public void i6(float totalFractionVisible, float localFractionVisible, int localOffsetPx, int localHeightPx, Object holder) {
        dispatchVisibilityChanged(totalFractionVisible, localFractionVisible, localOffsetPx, localHeightPx, (ShimmerHolder) holder);
    }

    @Override
    public void j6(int visibilityState, Object holder) {
        dispatchVisibilityStateChanged(visibilityState, (ShimmerHolder) holder);
    }

    @Override
    public void o6(Object holder) {
        // Here o6 leads to dispatchBound, which calls super.z6 before notifying boundListener.
        dispatchBound((ShimmerHolder) holder);
    }

    public void dispatchBound(ShimmerModel5.ShimmerHolder holder) {
        // The superclass work on the holder finishes before the listener is called.
        super.z6(holder);

        if (boundListener != null) {
            boundListener.a(this, holder);
        }
    }

    public void dispatchVisibilityChanged(float totalFractionVisible, float localFractionVisible, int localOffsetPx, int localHeightPx, ShimmerModel5.ShimmerHolder holder) {
        // The listener goes first, then super.x6. Calling x6 instead would loop back through the
        // override below.
        if (visibilityChangedListener != null) {
            visibilityChangedListener.a(this, holder, totalFractionVisible, localFractionVisible, localOffsetPx, localHeightPx);
        }

        super.x6(totalFractionVisible, localFractionVisible, localOffsetPx, localHeightPx, holder);
    }

    public void dispatchVisibilityStateChanged(int visibilityState, ShimmerModel5.ShimmerHolder holder) {
        // The listener goes first, then super.y6, for the same recursion reason as above.
        if (visibilityStateListener != null) {
            visibilityStateListener.a(this, holder, visibilityState);
        }

        super.y6(visibilityState, holder);
    }

    @Override
    public void p5(c0_2 previousModel, Object object, int position) {
        reportChangedBeforeBind(previousModel, (ShimmerHolder) object, position);
    }

    @Override
    public void J5(p_2 controller) {
        // The superclass J5 runs before K5, and both get the same argument.
        super.J5(controller);
        K5(controller);
    }

    @Override
    public String toString() {
        // The braces are empty because the model declares no fields of its own to print.
        return "LoaderAgreementsDetailsModel_{" +
                "}" + super.toString();
    }

    @Override
    public void x6(float totalFractionVisible, float localFractionVisible, int localOffsetPx, int localHeightPx, s_2 holder) {
        dispatchVisibilityChanged(totalFractionVisible, localFractionVisible, localOffsetPx, localHeightPx, (ShimmerHolder) holder);
    }

    @Override
    public void y6(int visibilityState, s_2 holder) {
        dispatchVisibilityStateChanged(visibilityState, (ShimmerHolder) holder);
    }

    @Override
    public boolean equals(Object o) {
        // Listeners compare only by presence, so replacing one listener instance with another
        // keeps the models equal.
        if (o == this) return true;
        if (!(o instanceof LoaderAgreementsDetailsModel)) return false;
        if (!super.equals(o)) return false;
        LoaderAgreementsDetailsModel that = (LoaderAgreementsDetailsModel) o;
        if ((boundListener == null) != (that.boundListener == null)) return false;
        if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) return false;
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Each present listener adds 1 and each absent one adds 0, matching equals.
        int result = super.hashCode();
        // reserved slot, always 0
        result = 31 * result;
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        return result;
    }
}
