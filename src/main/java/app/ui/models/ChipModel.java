/*
 * Binds a checkable chip in an Epoxy list on top of CheckableChipModel and adds the change checks
 * and listener hooks that Epoxy expects from a GeneratedModel. Each state-changing setter calls
 * onMutation before it writes, and addTo records the model so later changes can be caught. Epoxy
 * drives binding through handlePreBind and handlePostBind. The untyped visibility and unbind
 * callbacks forward to typed overloads, which notify the optional listeners and the parent. equals
 * and hashCode use the text, tooltip and checked flag, and only the presence of each listener, so
 * these decide when Epoxy treats two models as different.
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

public class ChipModel extends CheckableChipModel implements GeneratedModel, ChipModelBuilder {
    /**
     * Notified after the parent unbinds a holder. Only whether it is set counts in equals and
     * hashCode.
     */
    private OnModelUnboundListener boundListener;
    /**
     * Holds the visibility-state listener that onVisibilityStateChanged notifies.
     */
    private OnModelVisibilityStateChangedListener visibilityChangedListener;
    /**
     * Holds the visibility listener that onVisibilityChanged notifies with the visible fractions
     * and sizes.
     */
    private OnModelVisibilityChangedListener visibilityStateChangedListener;

    @Override
    protected CheckableChipModel.ChipHolder createNewHolder(ViewParent parent) {
        return new CheckableChipModel.ChipHolder();
    }

    /**
     * Reached after binding through handlePostBind. It fails with the looked-up message if the
     * model's state differs from the state recorded when it was added.
     */
    public void bindHolder(CheckableChipModel.ChipHolder chipHolder, int i) {
        validateStateHasNotChangedSinceAdded(StringLookup.get(4391), i);
    }

    /**
     * Reached before binding through handlePreBind. It runs the same check, so a change is
     * reported on either side of the bind.
     */
    public void checkBindChange(EpoxyViewHolder epoxyViewHolder, CheckableChipModel.ChipHolder chipHolder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // The parent adds the model first. addWithDebugValidation then records the state that the
        // bind-time checks compare against.
        addWithDebugValidation(controller);
    }

    public void onVisibilityChanged(float f, float percentVisibleX, int i, int i2, CheckableChipModel.ChipHolder chipHolder) {
        OnModelVisibilityChangedListener visibilityStateChangedListener = this.visibilityStateChangedListener;
        // The external listener sees the change before the parent's own handling runs.
        if (visibilityStateChangedListener != null) {
            visibilityStateChangedListener.onVisibilityChanged(this, chipHolder, f, percentVisibleX, i, i2);
        }
        super.onVisibilityChanged(f, percentVisibleX, i, i2, chipHolder);
    }

    public void onVisibilityStateChanged(int i, CheckableChipModel.ChipHolder chipHolder) {
        OnModelVisibilityStateChangedListener visibilityChangedListener = this.visibilityChangedListener;
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onVisibilityStateChanged(this, chipHolder, i);
        }
        super.onVisibilityStateChanged(i, chipHolder);
    }

    @Override
    public void unbind(CheckableChipModel.ChipHolder chipHolder) {
        // Here the parent unbinds first and the listener runs afterwards, which is the reverse of
        // the visibility callbacks.
        super.unbind(chipHolder);
        OnModelUnboundListener listener = this.boundListener;
        if (listener != null) {
            listener.onModelUnbound(this, chipHolder);
        }
    }

    @Override
    public ChipModel key(String text) {
        // key stores its argument as the chip text through setText, after onMutation has guarded
        // the change.
        onMutation();
        super.setText(text);
        return this;
    }

    @Override
    public ChipModel id(long j) {
        // Only sets the id on the parent and returns this model typed as ChipModel for chaining.
        super.id(j);
        return this;
    }

    @Override
    public ChipModel title(CharSequence title) {
        // The sequence goes to the parent's id, so this sets the model id and no visible text.
        super.id(title);
        return this;
    }

    public ChipModel setNumbers(Number... numArr) {
        // Builds the model id from several numbers through the parent's varargs id.
        super.id(numArr);
        return this;
    }

    public ChipModel setTitle(String title) {
        onMutation();
        // Stores the string as the tooltip, which toString labels actionHint.
        super.setTooltip(title);
        return this;
    }

    public ChipModel setChecked4(boolean checked) {
        onMutation();
        // Writes the inherited checked field directly. That field takes part in equals and
        // hashCode.
        this.checked = checked;
        return this;
    }

    public ChipModel setOnCheckedChange(kotlin.jvm.functions.Function1 listener) {
        onMutation();
        // Only whether a check listener is set counts in equals and hashCode, so swapping one
        // non-null listener for another is not seen as a change.
        super.setCheckedListener(listener);
        return this;
    }

    @Override
    public int hashCode() {
        // Each term is folded in with a factor of 31. With only checked true and every other term
        // zero, the result is super.hashCode() times 31 to the eighth plus 31, wrapping on int
        // overflow. Present listeners add 1, never their own hash.
        return (((((((((((((((super.hashCode() * 31) + 0) * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.visibilityChangedListener != null ? 1 : 0)) * 31) + (this.visibilityStateChangedListener != null ? 1 : 0)) * 31) + (getText() != null ? getText().hashCode() : 0)) * 31) + (getTooltip() != null ? getTooltip().hashCode() : 0)) * 31) + (this.checked ? 1 : 0)) * 31) + (getCheckedListener() != null ? 1 : 0);
    }

    @Override
    public boolean equals(Object obj) {
        // The parent comparison runs first. Text and tooltip then compare by value, with null
        // equal only to null, while each listener compares by presence alone.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ChipModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ChipModel chipModel = (ChipModel) obj;
        if ((this.boundListener == null) != (chipModel.boundListener == null)) {
            return false;
        }
        if ((this.visibilityChangedListener == null) != (chipModel.visibilityChangedListener == null)) {
            return false;
        }
        if ((this.visibilityStateChangedListener == null) != (chipModel.visibilityStateChangedListener == null)) {
            return false;
        }
        if (getText() == null ? chipModel.getText() != null : !getText().equals(chipModel.getText())) {
            return false;
        }
        if (getTooltip() == null ? chipModel.getTooltip() != null : !getTooltip().equals(chipModel.getTooltip())) {
            return false;
        }
        if (this.checked != chipModel.checked) {
            return false;
        }
        return (getCheckedListener() == null) == (chipModel.getCheckedListener() == null);
    }

    @Override
    public String toString() {
        // Labels the text as title and the tooltip as actionHint, then appends the parent's
        // string.
        return "ChipModel_{title=" + getText() + ", actionHint=" + getTooltip() + ", isChecked=" + this.checked + "}" + super.toString();
    }

    @Override
    public void onVisibilityChanged(float percentVisibleY, float f, int i, int i2, Object obj) {
        // This and the other untyped overloads cast the holder to ChipHolder and forward it, so a
        // holder of any other type fails with ClassCastException.
        onVisibilityChanged(percentVisibleY, f, i, i2, (CheckableChipModel.ChipHolder) obj);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, Object obj) {
        onVisibilityStateChanged(visibilityState, (CheckableChipModel.ChipHolder) obj);
    }

    @Override
    public void unbind(Object obj) {
        unbind((CheckableChipModel.ChipHolder) obj);
    }

    @Override
    public void handlePostBind(Object obj, int i) {
        // Epoxy calls this after binding, and it runs the post-bind state check.
        bindHolder((CheckableChipModel.ChipHolder) obj, i);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
        // Epoxy calls this before binding, and it forwards to checkBindChange.
        checkBindChange(epoxyViewHolder, (CheckableChipModel.ChipHolder) obj, i);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleY, float f, int i, int i2, EpoxyHolder view) {
        onVisibilityChanged(percentVisibleY, f, i, i2, (CheckableChipModel.ChipHolder) view);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, EpoxyHolder view) {
        onVisibilityStateChanged(visibilityState, (CheckableChipModel.ChipHolder) view);
    }
}
