/*
 * Epoxy model holding three text strings on top of ThreeTextModel, with chainable setters,
 * bind-time validation, listener dispatch and value equality. Text setters call onMutation() and
 * then the matching parent setter, and return this. handlePreBind and handlePostBind both check
 * through validateStateHasNotChangedSinceAdded that the model has not changed since it was added
 * to a controller. Unbind and visibility-state callbacks route through onBind and
 * dispatchVisibilityStateChanged, which call the parent with super so they do not loop. equals and
 * hashCode use the three texts plus listener presence.
 */
package app.ui.models;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;

import strings.StringLookup;

public class MortgageCalculatorInputResultModel extends ThreeTextModel implements GeneratedModel {
    /**
     * Optional callbacks, each invoked only when non-null; equals and hashCode compare them only
     * for null.
     */
    private OnModelUnboundListener<MortgageCalculatorInputResultModel, ThreeTextHolder> onModelUnboundListener;
    private OnModelVisibilityStateChangedListener onModelVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener onModelVisibilityChangedListener;

    @Override
    protected ThreeTextHolder createNewHolder(ViewParent parent) {
        // The parent view is not read; a new ThreeTextHolder is built on each call.
        return new ThreeTextHolder();
    }

    /**
     * onMutation() runs before the parent setter, and each text setter keeps this order.
     */
    public MortgageCalculatorInputResultModel thirdText(String thirdText) {
        onMutation();
        super.setThirdText(thirdText);
        return this;
    }

    @Override
    public void addTo(EpoxyController modelCollector) {
        // Parent registration runs before the debug validation on the same controller.
        super.addTo(modelCollector);
        addWithDebugValidation(modelCollector);
    }

    public void bindFallback(ThreeTextHolder holder, int position) {
        // Post-bind check: passes a StringLookup message and the position; the holder is not read.
        validateStateHasNotChangedSinceAdded(StringLookup.get(761), position);
    }

    public void bindChangedModelError(EpoxyViewHolder binding, ThreeTextHolder holder, int position) {
        // Pre-bind check with a fixed message; the binding and holder are not read.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public MortgageCalculatorInputResultModel id(long id) {
        // Returns this typed as this class so chaining keeps access to the text setters.
        super.id(id);
        return this;
    }

    /**
     * The first value is required and the rest may be empty. No onMutation() call precedes the hand-off to
     * id.
     */
    public MortgageCalculatorInputResultModel info(CharSequence value, CharSequence... values) {
        super.id(value, values);
        return this;
    }

    public MortgageCalculatorInputResultModel secondText(String secondText) {
        // Writes the second text, which toString prints under the label info.
        onMutation();
        super.setSecondText(secondText);
        return this;
    }

    public void dispatchVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                          int visibleHeight, int visibleWidth, ThreeTextHolder holder) {
        // Calls the optional listener first, then the parent handler with super.
        if (onModelVisibilityChangedListener != null) {
            onModelVisibilityChangedListener
                    .onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    /**
     * Must call super.onVisibilityStateChanged, because the onVisibilityStateChanged override routes back into this method.
     */
    public void dispatchVisibilityStateChanged(int visibilityState, ThreeTextHolder holder) {
        if (onModelVisibilityStateChangedListener != null) {
            onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    public MortgageCalculatorInputResultModel description(String firstText) {
        // description writes the first text, which toString prints as title.
        onMutation();
        super.setFirstText(firstText);
        return this;
    }

    @Override
    public void handlePostBind(Object holder, int position) {
        // Casts the untyped holder; a holder of another type throws ClassCastException.
        bindFallback((ThreeTextHolder) holder, position);
    }

    public void onBind(ThreeTextHolder holder) {
        // Reached from unbind: the parent's unbind runs first, then the unbound listener if one is
        // set.
        super.unbind(holder);
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // Only instances of this class or its subclasses pass, and the parent's fields must then
        // match.
        if (!(o instanceof MortgageCalculatorInputResultModel)) return false;
        if (!super.equals(o)) return false;
        MortgageCalculatorInputResultModel that2 = (MortgageCalculatorInputResultModel) o;
        // Listeners count by presence only.
        if ((onModelUnboundListener == null) != (that2.onModelUnboundListener == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener == null) != (that2.onModelVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener == null) != (that2.onModelVisibilityChangedListener == null)) {
            return false;
        }
        // Each text matches when both are null or String equals holds; a single null is a
        // mismatch.
        if (getFirstText() != null ? !getFirstText().equals(that2.getFirstText()) : that2.getFirstText() != null) {
            return false;
        }
        if (getSecondText() != null ? !getSecondText().equals(that2.getSecondText()) : that2.getSecondText() != null) {
            return false;
        }
        if (getThirdText() != null ? !getThirdText().equals(that2.getThirdText()) : that2.getThirdText() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Same terms as equals in the same order; for example, a parent hash of 3 gives 93 after
        // the constant 0 term, then 31 * 93 + 1 = 2884 if an unbound listener is set.
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (getFirstText() != null ? getFirstText().hashCode() : 0);
        result = 31 * result + (getSecondText() != null ? getSecondText().hashCode() : 0);
        result = 31 * result + (getThirdText() != null ? getThirdText().hashCode() : 0);
        return result;
    }


    @Override
    public void onVisibilityStateChanged(int visibilityState, ThreeTextHolder view) {
        // Routes to dispatchVisibilityStateChanged, which finishes with the parent's handler.
        dispatchVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public void unbind(ThreeTextHolder holder) {
        // All unbind work is in onBind.
        onBind(holder);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder binding, Object holder, int position) {
        // Casts the untyped holder before the pre-bind check.
        bindChangedModelError(binding, (ThreeTextHolder) holder, position);
    }

    @Override
    public String toString() {
        // Labels differ from the setter names: title shows the first text, info the second and
        // extraInfo the third.
        return "MortgageCalculatorInputResultModel_{"
                + "title=" + getFirstText()
                + ", info=" + getSecondText()
                + ", extraInfo=" + getThirdText()
                + "}" + super.toString();
    }
}
