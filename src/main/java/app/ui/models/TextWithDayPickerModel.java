/*
 * Adds Epoxy generated-model plumbing to DayPickerModel. Epoxy's untyped callbacks are cast to
 * Holder and forwarded to typed methods, which notify optional listeners and then run the parent's
 * logic. Setters for title, selected items and listener call onMutation first. addTo and the pre-
 * and post-bind hooks check that the state has not changed since the model was added. equals and
 * hashCode cover the title, the selected items and only the presence of the listeners.
 */
package app.ui.models;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

import strings.StringLookup;

import kotlin.jvm.functions.Function1;

/**
 * DayPicker model with title.
 */
public class TextWithDayPickerModel extends DayPickerModel
        implements ListItemBuilder, GeneratedModel {

    /**
     * Each listener is called only when it is non-null, and equals counts only whether it is set.
     */
    private OnModelUnboundListener bindListener;
    private OnModelVisibilityStateChangedListener visibilityStateListener;
    private OnModelVisibilityChangedListener visibilityListener;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Registers the model for Epoxy's debug check. The state noted here is what bindAt and
        // warnChangedBeforeBind later compare against.
        addWithDebugValidation(controller);
    }

    @Override
    public void unbind(Holder holder) {
        // The parent's unbind runs first, so the listener sees a holder the parent has already
        // handled.
        super.unbind(holder);
        if (bindListener != null) {
            bindListener.onModelUnbound(this, holder);
        }
    }

    @Override
    protected Holder createNewHolder(ViewParent parent) {
        return new Holder();
    }

    public void bindAt(Holder holder, int position) {
        // Runs after bind, through handlePostBind. It fails the state check with a looked-up
        // message if a setter changed the model after it was added.
        validateStateHasNotChangedSinceAdded(StringLookup.get(7350), position);
    }

    public void warnChangedBeforeBind(EpoxyViewHolder epoxyHolder, Holder boundHolder, int position) {
        // Runs before bind, through handlePreBind, and makes the same check as bindAt with a fixed
        // message.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public void onVisibilityStateChanged(int visibilityState, Holder holder) {
        if (visibilityStateListener != null) {
            visibilityStateListener.onVisibilityStateChanged(this, holder, visibilityState);
        }
        // Calls the parent directly; calling onVisibilityStateChanged here would loop back, since this class's onVisibilityStateChanged
        // forwards to this method.
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Holder holder) {
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        // Same as above: the parent's onVisibilityChanged, because this class's onVisibilityChanged forwards here.
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    /**
     * These overrides narrow the return type so chained calls keep this class's type. Changing the
     * id does not call onMutation.
     */
    @Override
    public TextWithDayPickerModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Uses the text as the model id, through super.id.
     */
    @Override
    public TextWithDayPickerModel setText5(CharSequence text) {
        super.id(text);
        return this;
    }

    @Override
    public TextWithDayPickerModel setLabel(String label) {
        // Each setter that changes title, items or listener calls onMutation before the change; new
        // setters of that kind should keep this order.
        onMutation();
        super.setTitle(label);
        return this;
    }

    @Override
    public TextWithDayPickerModel setItems(List defaultSelectedItems) {
        onMutation();
        super.setSelectedItems(defaultSelectedItems);
        return this;
    }

    @Override
    public TextWithDayPickerModel setListener(Function1 itemSelectedListener) {
        onMutation();
        super.setSelectedItemsListener(itemSelectedListener);
        return this;
    }

    /**
     * Bridges from Epoxy's untyped hooks. Each cast to Holder assumes Epoxy passes only holders
     * made by createNewHolder; any other type throws ClassCastException.
     */
    @Override
    public void handlePostBind(Object holder, int position) {
        bindAt((Holder) holder, position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyHolder, Object boundHolder, int position) {
        warnChangedBeforeBind(epoxyHolder, (Holder) boundHolder, position);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object holder) {
        onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (Holder) holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, Object holder) {
        onVisibilityStateChanged(visibilityState, (Holder) holder);
    }

    @Override
    public void unbind(Object holder) {
        unbind((Holder) holder);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, EpoxyHolder holder) {
        onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (Holder) holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, EpoxyHolder holder) {
        onVisibilityStateChanged(visibilityState, (Holder) holder);
    }

    /**
     * Listeners compare by presence only, so replacing one lambda with another keeps two models
     * equal. Title and selected items compare by value, and two nulls count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TextWithDayPickerModel)) return false;
        if (!super.equals(o)) return false;
        TextWithDayPickerModel that = (TextWithDayPickerModel) o;
        if ((bindListener == null) != (that.bindListener == null)) return false;
        if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) return false;
        if ((visibilityListener == null) != (that.visibilityListener == null)) return false;
        if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) return false;
        if (getSelectedItems() != null ? !getSelectedItems().equals(that.getSelectedItems()) : that.getSelectedItems() != null){
            return false;
        }
        return (getSelectedItemsListener() == null) == (that.getSelectedItemsListener() == null);
    }

    @Override
    public int hashCode() {
        // Mirrors equals term by term so that equal models hash alike, with each listener adding 1
        // or 0 by presence. For example, if only bindListener differs between two models, their
        // results differ by 31 to the fifth power, 28,629,151.
        int result = super.hashCode();
            result = 31 * result + 0;
            result = 31 * result + (bindListener != null ? 1 : 0);
            result = 31 * result + (visibilityStateListener != null ? 1 : 0);
            result = 31 * result + (visibilityListener != null ? 1 : 0);
            result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
            result = 31 * result + (getSelectedItems() != null ? getSelectedItems().hashCode() : 0);
            result = 31 * result + (getSelectedItemsListener() != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists only the title and selected items, then appends the parent's own string.
        return "TextWithDayPickerModel_{" +
                "title=" + getTitle() +
                ", defaultSelectedItems=" + getSelectedItems() +
                "}" + super.toString();
    }

}
