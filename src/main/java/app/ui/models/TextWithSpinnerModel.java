/*
 * Concrete Epoxy model for a labelled spinner, adding listener hooks, chainable setters and value
 * equality to PeriodSpinnerModel. Each non-id setter calls onMutation and writes to a base-model
 * field, often under another name: label to description, hint to title, selected index to default
 * item index. addTo adds the model with debug validation. The pre-bind and post-bind hooks then
 * verify that hashCode is unchanged since then. Because of this, fields left out of equals and
 * hashCode can change without being detected.
 */
package app.ui.models;

import android.view.ViewParent;
import android.widget.ArrayAdapter;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import strings.StringLookup;

public class TextWithSpinnerModel extends PeriodSpinnerModel implements GeneratedModel<PeriodSpinnerModel.PeriodHolder>, DropdownBuilder {
    /**
     * These listeners count in equals and hashCode only by whether they are null.
     */
    private OnModelUnboundListener<TextWithSpinnerModel, PeriodSpinnerModel.PeriodHolder> modelBoundListener;
    private OnModelVisibilityStateChangedListener<TextWithSpinnerModel, PeriodSpinnerModel.PeriodHolder> visibilityChangedListener;
    private OnModelVisibilityChangedListener<TextWithSpinnerModel, PeriodSpinnerModel.PeriodHolder> visibilityStateListener;

    @Override
    public void addTo(EpoxyController controller) {
        // The base addTo runs before addWithDebugValidation records the model's state for the bind
        // checks.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void unbind(PeriodSpinnerModel.PeriodHolder holder) {
        // The unbound listener runs after the base model's unbind.
        super.unbind(holder);
        OnModelUnboundListener<TextWithSpinnerModel, PeriodSpinnerModel.PeriodHolder> listener = modelBoundListener;
        if (listener != null) listener.onModelUnbound(this, holder);
    }

    @Override
    public TextWithSpinnerModel setAdapter3(ArrayAdapter adapter) {
        onMutation();
        super.setAdapter(adapter);
        return this;
    }

    @Override
    protected PeriodSpinnerModel.PeriodHolder createNewHolder(ViewParent parent) {
        return new PeriodSpinnerModel.PeriodHolder();
    }

    @Override
    public TextWithSpinnerModel setSelectedIndex(Integer index) {
        onMutation();
        super.setDefaultItemIndex(index);
        return this;
    }

    @Override
    public TextWithSpinnerModel setLabel(String label) {
        onMutation();
        super.setDescription(label);
        return this;
    }

    @Override
    public void handlePostBind(PeriodSpinnerModel.PeriodHolder holder, int position) {
        // Post-bind check against the state recorded by addTo. The message comes from StringLookup
        // and is reported only if the check fails.
        super.validateStateHasNotChangedSinceAdded(StringLookup.get(3838), position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyHolder, PeriodSpinnerModel.PeriodHolder object, int index) {
        // Pre-bind check that the model has not changed since it was added.
        super.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", index);
    }

    @Override
    public TextWithSpinnerModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public TextWithSpinnerModel setEntries(CharSequence charSequence, CharSequence... charSequenceArr) {
        super.id(charSequence, charSequenceArr);
        return this;
    }

    @Override
    public TextWithSpinnerModel setOnSelectionListener(kotlin.jvm.functions.Function1 onSelectionListener) {
        onMutation();
        super.setOnItemSelected(onSelectionListener);
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, PeriodSpinnerModel.PeriodHolder object) {
        OnModelVisibilityChangedListener<TextWithSpinnerModel, PeriodSpinnerModel.PeriodHolder> listener = visibilityStateListener;
        if (listener != null) listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, PeriodSpinnerModel.PeriodHolder object) {
        OnModelVisibilityStateChangedListener<TextWithSpinnerModel, PeriodSpinnerModel.PeriodHolder> listener = visibilityChangedListener;
        if (listener != null) listener.onVisibilityStateChanged(this, object, visibilityState);
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public TextWithSpinnerModel setHint(String hint) {
        onMutation();
        super.setTitle(hint);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof TextWithSpinnerModel))
            return false;
        if (!super.equals(o)) return false;
        TextWithSpinnerModel that = (TextWithSpinnerModel) o;
        if ((modelBoundListener == null) != (that.modelBoundListener == null)) return false;
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null))
            return false;
        if ((visibilityStateListener == null) != (that.visibilityStateListener == null))
            return false;
        if (getTitle() != null ? !getTitle().equals(that.getTitle())
                : that.getTitle() != null) return false;
        if (getDescription() != null ? !getDescription().equals(that.getDescription())
                : that.getDescription() != null) return false;
        if (getDefaultItemIndex() != null ? !getDefaultItemIndex().equals(that.getDefaultItemIndex())
                : that.getDefaultItemIndex() != null) return false;
        if (getAdapter() != null ? !getAdapter().equals(that.getAdapter())
                : that.getAdapter() != null) return false;
        return (getOnItemSelected() == null) == (that.getOnItemSelected() == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + (modelBoundListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        result = 31 * result + (getDescription() != null ? getDescription().hashCode() : 0);
        result = 31 * result + (getDefaultItemIndex() != null ? getDefaultItemIndex().hashCode() : 0);
        result = 31 * result + (getAdapter() != null ? getAdapter().hashCode() : 0);
        result = 31 * result + (getOnItemSelected() != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "TextWithSpinnerModel_{"
                + "title=" + getTitle()
                + ", description=" + getDescription()
                + ", defaultItemIndex=" + getDefaultItemIndex()
                + ", adapter=" + getAdapter()
                + "}"
                + super.toString();
    }
}
