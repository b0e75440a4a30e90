/*
 * Backs a detail row with a left-side description, a right-side header and description, and a
 * click listener, as an Epoxy model built on DetailRowModel. The setters from
 * ActionButtonModelBuilder call onMutation and then write a differently named DetailRowModel
 * field, so setTitle fills the right-side description and setButtonText fills the right-side
 * header. Epoxy calls handlePreBind and handlePostBind around binding, and both re-check that the
 * hashCode has not changed since addTo. The Object and EpoxyHolder callbacks cast to
 * DetailRowHolder and forward to typed handlers that notify an optional listener.
 */
package app.ui.models;

import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import strings.StringLookup;

public class TextHeaderRightSideModel extends DetailRowModel implements GeneratedModel, ActionButtonModelBuilder {
    /**
     * These are read only through null checks, so equals and hashCode count only whether each one
     * is set.
     */
    private OnModelUnboundListener onUnbindListener;
    private OnModelVisibilityStateChangedListener onVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener onVisibilityChangedListener;

    @Override
    public void addTo(EpoxyController epoxyController) {
        // super.addTo runs before addWithDebugValidation; keep this order.
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    @Override
    public void unbind(DetailRowHolder holder) {
        // The superclass unbind runs before the listener hears about it.
        super.unbind(holder);
        if (onUnbindListener != null) {
            onUnbindListener.onModelUnbound(this, holder);
        }
    }

    @Override
    protected DetailRowHolder createNewHolder(ViewParent parent) {
        return new DetailRowHolder();
    }

    /**
     * This two-argument bind only passes the looked-up string and the position to validateStateHasNotChangedSinceAdded. The holder
     * is not used.
     */
    public void bind(DetailRowHolder holder, int position) {
        validateStateHasNotChangedSinceAdded(StringLookup.get(4744), position);
    }

    public void validateBinding(@NonNull EpoxyViewHolder parent, DetailRowHolder holder, int position) {
        // Called from handlePreBind. This fixed message is reported if the hashCode differs from
        // its value at addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public TextHeaderRightSideModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public TextHeaderRightSideModel setValues(Number... values) {
        // The varargs numbers become the model id through super.id. No displayed field changes,
        // and onMutation is not called.
        super.id(values);
        return this;
    }

    /**
     * detail row left side description
     */
    @Override
    public TextHeaderRightSideModel setLabel(String label) {
        // onMutation() runs before each field change in these setters; keep it first.
        onMutation();
        super.setLeftSideDescription(label);
        return this;
    }

    /**
     * detail row onClick listener
     */
    @Override
    public TextHeaderRightSideModel setOnClickListener2(View.OnClickListener onClickListener) {
        onMutation();
        // Stored as the row's click listener. equals only checks whether one is set, so replacing
        // one listener with another does not count as a change.
        super.setClickListener(onClickListener);
        return this;
    }

    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DetailRowHolder detailRowHolder) {
        if (onVisibilityChangedListener != null) {
            // The listener is told first, then the superclass handler runs.
            onVisibilityChangedListener.onVisibilityChanged(this, detailRowHolder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, detailRowHolder);
    }

    public void onVisibilityStateChanged(int visibilityState, DetailRowHolder detailRowHolder) {
        if (onVisibilityStateChangedListener != null) {
            onVisibilityStateChangedListener.onVisibilityStateChanged(this, detailRowHolder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, detailRowHolder);
    }

    /**
     * detail row right side description
     */
    @Override
    public TextHeaderRightSideModel setTitle(String title) {
        onMutation();
        super.setRightSideDescription(title);
        return this;
    }

    /**
     * detail row right side header
     */
    @Override
    public TextHeaderRightSideModel setButtonText(String buttonText) {
        onMutation();
        super.setRightSideHeader(buttonText);
        return this;
    }

    @Override
    public void handlePostBind(Object o, int i) {
        // Runs after binding and goes to the two-argument bind for the post-bind state check.
        bind((DetailRowHolder) o, i);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TextHeaderRightSideModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        TextHeaderRightSideModel that = (TextHeaderRightSideModel) o;
        if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
            return false;
        }
        if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
            return false;
        }
        if (getLeftSideDescription() != null ? !getLeftSideDescription().equals(that.getLeftSideDescription()) : that.getLeftSideDescription() != null) {
            return false;
        }
        if (getRightSideHeader() != null ? !getRightSideHeader().equals(that.getRightSideHeader()) : that.getRightSideHeader() != null) {
            return false;
        }
        if (getRightSideDescription() != null ? !getRightSideDescription().equals(that.getRightSideDescription()) : that.getRightSideDescription() != null) {
            return false;
        }
        // The click listener counts only by nullness, which matches its 0/1 flag in hashCode.
        return (getClickListener() == null) == (that.getClickListener() == null);

    }

    @Override
    public int hashCode() {
        // Uses the same fields and order as equals. For example, a row whose three text fields are
        // null and which has a click listener ends with 31 * result + 1, while the same row
        // without one ends with 31 * result + 0.
        int result = super.hashCode();
        // fixed slot, always 0
        result = 31 * result + 0;
        result = 31 * result + (onUnbindListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (getLeftSideDescription() != null ? getLeftSideDescription().hashCode() : 0);
        result = 31 * result + (getRightSideHeader() != null ? getRightSideHeader().hashCode() : 0);
        result = 31 * result + (getRightSideDescription() != null ? getRightSideDescription().hashCode() : 0);
        result = 31 * result + (getClickListener() != null ? 1 : 0);
        return result;
    }

    @Override
    public void onVisibilityChanged(float f, float f1, int i, int i1, Object o) {
        onVisibilityChanged(f, f1, i, i1, (DetailRowHolder) o);
    }

    @Override
    public void onVisibilityStateChanged(int i, Object o) {
        onVisibilityStateChanged(i, (DetailRowHolder) o);
    }

    @Override
    public void unbind(Object o) {
        // Forwards to the typed unbind override, which also notifies the unbind listener.
        unbind((DetailRowHolder) o);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object o, int i) {
        validateBinding(viewHolder, (DetailRowHolder) o, i);
    }

    @Override
    public String toString() {
        // Prints the click listener object itself, even though equality only looks at whether it
        // is null.
        return "TextHeaderRightSideModel_{" +
            "leftSideDescription=" + getLeftSideDescription() +
            ", rightSideHeader=" + getRightSideHeader() +
            ", rightSideDescription=" + getRightSideDescription() +
            ", onClickListener=" + getClickListener() +
            "}" + super.toString();
    }

    @Override
    public void onVisibilityChanged(float f, float f1, int i, int i1, EpoxyHolder holder) {
        onVisibilityChanged(f, f1, i, i1, (DetailRowHolder) holder);
    }

    @Override
    public void onVisibilityStateChanged(int i, EpoxyHolder holder) {
        onVisibilityStateChanged(i, (DetailRowHolder) holder);
    }
}
