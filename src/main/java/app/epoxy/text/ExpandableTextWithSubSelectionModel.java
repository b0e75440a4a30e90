/*
 * Concrete model for the expandable row: its fluent setters call onMutation and then store each
 * value on the base model, which does the binding. equals and hashCode compare the data fields by
 * value but every listener only by whether it is set, so replacing one non-null listener with
 * another does not count as a change. Visibility callbacks reach this model's own listener first
 * and then the parent's handler. Unbinding clears the click listener before the unbound listener
 * is told. addTo adds through the parent and then calls addWithDebugValidation, and the pre-bind
 * and post-bind hooks check that the model was not changed after it was added.
 */
package app.epoxy.text;

import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import strings.StringLookup;

public class ExpandableTextWithSubSelectionModel extends ExpandableTextBaseModel
        implements GeneratedModel,
            ExpandableTextModelBuilder {

    /**
     * Told before the parent's visibility handler, and compared in equals and hashCode only by
     * whether it is set.
     */
    private OnModelVisibilityChangedListener visibilityChangedListener;

    private OnModelVisibilityStateChangedListener visibilityStateChangedListener;

    /**
     * Told only after unbindViews in the base class has cleared the click listener.
     */
    private OnModelUnboundListener onModelUnboundListener;

    @Override
    public void addTo(@NonNull EpoxyController epoxyController) {
        // The parent's add runs first, and then addWithDebugValidation is given the same
        // controller.
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    //region equals/hashCode/toString

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ExpandableTextWithSubSelectionModel)) {
            return false;
        }
        // Parent equality is checked first, and if it fails none of the fields below are compared.
        if (!super.equals(o)) {
            return false;
        }

        ExpandableTextWithSubSelectionModel that = (ExpandableTextWithSubSelectionModel) o;

                // Listeners are compared only by presence, so two different non-null listeners
                // still count as equal.
                if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
                    return false;
                }
                if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
                    return false;
                }

                if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
                    return false;
                }

        if ((getCategoryId() != null ? !getCategoryId().equals(that.getCategoryId())
                : that.getCategoryId() != null)) {
            return false;
        }
        // Null-safe comparison: two null texts are equal, while a null text against a non-null one
        // is not.
        if ((getText() != null ? !getText().equals(that.getText()) : that.getText() != null)) {
            return false;
        }
        if (isExpanded() != that.isExpanded()) {
            return false;
        }
        if (isSubSelected() != that.isSubSelected()) {
            return false;
        }
        if ((getIconRes() != null ? !getIconRes().equals(that.getIconRes())
                : that.getIconRes() != null)) {
            return false;
        }
        // The row's own listener is also compared only by presence, so swapping it alone leaves
        // the two models equal.
        if ((getListener() == null) != (that.getListener() == null)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // The presence terms add 1 or 0 to match equals, so equal models get equal hashes. For
        // example, any non-null listener adds 1 no matter which lambda it is.
        int result = super.hashCode();result = 31 * result + 0;
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (getCategoryId() != null ? getCategoryId().hashCode() : 0);
        result = 31 * result + (getText() != null ? getText().hashCode() : 0);
        result = 31 * result + (isExpanded() ? 1 : 0);
        result = 31 * result + (isSubSelected() ? 1 : 0);
        result = 31 * result + (getIconRes() != null ? getIconRes().hashCode() : 0);
        result = 31 * result + (getListener() != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Listeners are left out, and the parent's string is appended after the closing brace.
        return "ExpandableTextWithSubSelectionModel_{"
                + "categoryId=" + getCategoryId()
                + ", text=" + getText()
                + ", expanded=" + isExpanded()
                + ", subSelected=" + isSubSelected()
                + ", iconRes=" + getIconRes()
                + "}"
                + super.toString();
    }

    //endregion

    public ExpandableTextWithSubSelectionModel(){
        super();
    }

    @Override
    public void unbindViews(ExpandableTextHolder holder) {
        super.unbindViews(holder);
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, holder);
        };
    }

    @Override
    protected ExpandableTextBaseModel.ExpandableTextHolder createNewHolder(ViewParent parent) {
        // A fresh holder with no views yet. They are filled in by bindView(View).
        return new ExpandableTextBaseModel.ExpandableTextHolder();
    }

    @Override
    public void handlePostBind(Object dataBindingHolder, int position) {
        // handlePostBind and handlePreBind only pass the position on to validateStateHasNotChangedSinceAdded with a fixed message.
        throwNotBound((ExpandableTextHolder) dataBindingHolder, position);
    }

    /**
     * Field setters call onMutation() before changing the value. The id setters below do not.
     */
    public ExpandableTextWithSubSelectionModel categoryId(String categoryId) {
            onMutation();
        super.setCategoryId(categoryId);
        return this;
    }

    public void throwNotBound(ExpandableTextHolder dataBindingHolder, int position) {
        // The message is looked up through StringLookup, and only the message and the position
        // reach the check.
        validateStateHasNotChangedSinceAdded(StringLookup.a(12484), position);
    }

    public void throwChangedBeforeBind(EpoxyViewHolder epoxyHolder, ExpandableTextHolder dataBindingHolder, int position) {
        // Reached through handlePreBind and uses the same check as throwNotBound, with a fixed
        // message about a change between add and bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public ExpandableTextWithSubSelectionModel expanded(boolean expanded) {
            onMutation();
        super.setExpanded(expanded);
        return this;
    }

    public ExpandableTextWithSubSelectionModel iconRes(Integer iconRes) {
            onMutation();
        super.setIconRes(iconRes);
        return this;
    }

    public ExpandableTextWithSubSelectionModel id(long id) {
        super.id(id);
        return this;
    }

    public ExpandableTextWithSubSelectionModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    public ExpandableTextWithSubSelectionModel idWithKeys(CharSequence key1, CharSequence... keys) {
        // Passes key1 and the extra keys together to the parent's multi-key id.
        super.id(key1, keys);
        return this;
    }

    public ExpandableTextWithSubSelectionModel listener(kotlin.jvm.functions.Function1 listener) {
            onMutation();
        super.setListener(listener);
        return this;
    }

    public ExpandableTextWithSubSelectionModel subSelected(boolean subSelected) {
            onMutation();
        super.setSubSelected(subSelected);
        return this;
    }

    public ExpandableTextWithSubSelectionModel text(String text) {
            onMutation();
        super.setText(text);
        return this;
    }

    public void dispatchVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, @NonNull ExpandableTextHolder dataBindingHolder) {
        // Read once into a local so that the null check and the call use the same value.
        OnModelVisibilityChangedListener listener = visibilityChangedListener;

        if (listener != null) {
            listener.onVisibilityChanged(this, dataBindingHolder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);

        }
        // super.onVisibilityChanged reaches the parent's version, not the onVisibilityChanged override below, so this does not loop.
        // Our own listener is told first.
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, dataBindingHolder);

    }

    public void dispatchVisibilityStateChanged(int visibilityState, @NonNull ExpandableTextHolder dataBindingHolder) {
        // Read once into a local, as in dispatchVisibilityChanged.
        OnModelVisibilityStateChangedListener listener = visibilityStateChangedListener;

        if (listener != null) {
            listener.onVisibilityStateChanged(this, dataBindingHolder, visibilityState);

        }
        // As with onVisibilityChanged, super.onVisibilityStateChanged is the parent's version, and our listener runs before it.
        super.onVisibilityStateChanged(visibilityState, dataBindingHolder);

    }

    /**
     * Both onVisibilityChanged forms end in dispatchVisibilityChanged. Only the holder's declared type differs.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object dataBindingholder) {
        // The cast throws ClassCastException for a holder of any other type.
        dispatchVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (ExpandableTextHolder) dataBindingholder);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, EpoxyHolder holder) {
        dispatchVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (ExpandableTextHolder) holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, Object dataBindingholder) {
        dispatchVisibilityStateChanged(visibilityState, (ExpandableTextHolder) dataBindingholder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, EpoxyHolder holder) {
        dispatchVisibilityStateChanged(visibilityState, (ExpandableTextHolder) holder);
    }

    @Override
    public void unbind(Object dataBindingholder) {
        // Goes straight to unbindViews, which clears the click listener and then notifies the
        // unbound listener.
        unbindViews((ExpandableTextHolder) dataBindingholder);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyHolder, Object dataBindingHolder, int position) {
        throwChangedBeforeBind(epoxyHolder, (ExpandableTextHolder) dataBindingHolder, position);
    }
}
