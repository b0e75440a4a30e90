package app.ui.models;

import android.view.ViewParent;

import com.airbnb.epoxy.c0_2;
import com.airbnb.epoxy.g0_2;
import com.airbnb.epoxy.p_2;
import com.airbnb.epoxy.s_2;
import com.airbnb.epoxy.v0_2;
import com.airbnb.epoxy.w0_2;
import com.airbnb.epoxy.x0_2;

import java.util.List;

import strings.StringLookup;

import ve.l_2;

/**
 * DayPicker model with title.
 */
public class TextWithDayPickerModel extends DayPickerModel
        implements ListItemBuilder, g0_2 {

    /**
     * These listeners count in equals and hashCode only as present or absent.
     */
    private v0_2 bindListener;
    private x0_2 visibilityStateListener;
    private w0_2 visibilityListener;

    @Override
    public void J5(p_2 controller) {
        super.J5(controller);
        K5(controller);
    }

    @Override
    public void unbind(Holder holder) {
        // The parent unbind runs first, then bindListener is told.
        super.unbind(holder);
        if (bindListener != null) {
            bindListener.a(this, holder);
        }
    }

    @Override
    protected Holder t6(ViewParent parent) {
        return new Holder();
    }

    /**
     * Position is passed through with a looked-up message.
     */
    public void bindAt(Holder holder, int position) {
        p6(StringLookup.get(7350), position);
    }

    public void warnChangedBeforeBind(c0_2 epoxyHolder, Holder boundHolder, int position) {
        p6("The model was changed between being added to the controller and being bound.", position);
    }

    public void onVisibilityStateChanged(int visibilityState, Holder holder) {
        if (visibilityStateListener != null) {
            visibilityStateListener.a(this, holder, visibilityState);
        }
        // Calls the parent directly; calling y6 here would loop back, since this class's y6
        // forwards to this method.
        super.y6(visibilityState, holder);
    }

    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Holder holder) {
        if (visibilityListener != null) {
            visibilityListener.a(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        // Same as above: the parent's x6, because this class's x6 forwards here.
        super.x6(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public TextWithDayPickerModel W5(long id) {
        super.W5(id);
        return this;
    }

    @Override
    public TextWithDayPickerModel setText5(CharSequence text) {
        super.X5(text);
        return this;
    }

    @Override
    public TextWithDayPickerModel setLabel(String label) {
        // Each setter that changes title, items or listener calls f6 before the change; new
        // setters of that kind should keep this order.
        f6();
        super.setTitle(label);
        return this;
    }

    @Override
    public TextWithDayPickerModel setItems(List defaultSelectedItems) {
        f6();
        super.setSelectedItems2(defaultSelectedItems);
        return this;
    }

    @Override
    public TextWithDayPickerModel setListener(l_2 itemSelectedListener) {
        f6();
        super.setSelectedItemsListener(itemSelectedListener);
        return this;
    }

    @Override
    public void Z0(Object holder, int position) {
        // Casts the untyped holder; any holder other than Holder fails with ClassCastException.
        bindAt((Holder) holder, position);
    }

    @Override
    public void p5(c0_2 epoxyHolder, Object boundHolder, int position) {
        warnChangedBeforeBind(epoxyHolder, (Holder) boundHolder, position);
    }

    @Override
    public void i6(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object holder) {
        onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (Holder) holder);
    }

    @Override
    public void j6(int visibilityState, Object holder) {
        onVisibilityStateChanged(visibilityState, (Holder) holder);
    }

    @Override
    public void o6(Object holder) {
        unbind((Holder) holder);
    }

    @Override
    public void x6(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, s_2 holder) {
        onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (Holder) holder);
    }

    @Override
    public void y6(int visibilityState, s_2 holder) {
        onVisibilityStateChanged(visibilityState, (Holder) holder);
    }

    /**
     * Title and selected items compare by value, listeners only by null-ness, so two models that
     * differ only in listener instance are equal.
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

    /**
     * Uses the same fields as equals, so equal models get equal hashes. The listener slots add 1
     * or 0 for presence only.
     */
    @Override
    public int hashCode() {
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
        // Listeners are left out; only title and selected items are printed.
        return "TextWithDayPickerModel_{" +
                "title=" + getTitle() +
                ", defaultSelectedItems=" + getSelectedItems() +
                "}" + super.toString();
    }

}
