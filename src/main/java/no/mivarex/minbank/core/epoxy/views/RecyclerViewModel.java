/*
 * An Epoxy model that shows a nested list. buildView creates a ModelRecyclerView in code, and bind
 * pushes the decoration factory, the item touch helper and the child model list into it. When
 * Epoxy rebinds with the previous model, applyPreviousState applies only the attributes that
 * differ. equals and hashCode compare the child list by value, but the helper, the factory and the
 * listeners only by whether they are set. The pre- and post-bind hooks use hashCode to detect
 * changes made after the model was added.
 */
package no.mivarex.minbank.core.epoxy.views;

import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;
import java.util.List;

import strings.StringLookup;

/**
 * Model for ModelRecyclerView. Bit 0 of assignedAttributes is set by setModelList and bit 1 by
 * setItemTouchHelper, and addTo throws unless both are set. The decoration factory is optional and
 * has no bit.
 */
public class RecyclerViewModel extends EpoxyModel implements GeneratedModel {
    private ItemTouchHelper itemTouchHelper;
    /**
     * Bits are only ever set, never cleared, so once a required setter has run the requirement
     * stays met for this model.
     */
    private final BitSet assignedAttributes = new BitSet(3);
    /**
     * Optional. When non-null it is called with the view's context and must return a
     * RecyclerView.ItemDecoration, because ModelRecyclerView.applyItemDecoration casts the result
     * to that type.
     */
    private kotlin.jvm.functions.Function1 decorationFactory = null;
    /**
     * Child models for the nested list, compared by value in equals, in hashCode and in the rebind
     * diff.
     */
    private List models;

    /**
     * When a listener is set, it is called with this model and the view. equals and hashCode look
     * only at whether it is set, not at which listener it is.
     */
    private OnModelVisibilityStateChangedListener visibilityStateChangedListener;

    private OnModelVisibilityChangedListener visibilityChangedListener;
    private OnModelUnboundListener unboundListener;

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int extraHorizontalSpaceLeft, int extraVerticalSpaceTop, Object object) {
        // The cast throws ClassCastException unless the bound object is a ModelRecyclerView, which
        // is the type buildView creates.
        notifyScrolled(percentVisibleHeight, percentVisibleWidth, extraHorizontalSpaceLeft, extraVerticalSpaceTop, (ModelRecyclerView) object);
    }

    public void notifyScrolled(float percentVisibleHeight, float percentVisibleWidth, int extraHorizontalSpaceLeft, int extraVerticalSpaceTop, ModelRecyclerView view) {
        OnModelVisibilityChangedListener listener = this.visibilityChangedListener;
        // The visibility listener runs before the superclass handler. The unbound listener runs in
        // the opposite order, after super.unbind.
        if(listener != null) listener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, extraHorizontalSpaceLeft, extraVerticalSpaceTop);

        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, extraHorizontalSpaceLeft, extraVerticalSpaceTop, view);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, Object object) {
        notifyVisibilityChanged(visibilityState, (ModelRecyclerView) object);
    }

    public void notifyVisibilityChanged(int visibilityState, ModelRecyclerView view) {
        OnModelVisibilityStateChangedListener listener = this.visibilityStateChangedListener;
        if(listener != null) listener.onVisibilityStateChanged(this, view, visibilityState);

        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public boolean shouldSaveViewState() {
        // Returning true makes Epoxy save the nested list's view state, such as its scroll
        // position, on unbind and restore it when a model with the same id binds again.
        return true;
    }

    @Override
    public void unbind(Object object) {
        notifyUnbound((ModelRecyclerView) object);
    }

    public void notifyUnbound(ModelRecyclerView view) {
        super.unbind(view);
        OnModelUnboundListener listener = this.unboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, view);
        }

    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        // The checks below run only after super.addTo and the debug-validated add, so the model
        // has already been handed to the controller when a missing attribute throws.
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
        // The touch-helper bit is checked first, so if neither required setter was called, its
        // message is the one thrown.
        if (!this.assignedAttributes.get(1)) {
            throw new IllegalStateException("A value is required for attachItemTouchHelper");
        } else if (!this.assignedAttributes.get(0)) {
            throw new IllegalStateException(StringLookup.lookup(13318));
        }
    }

    @Override
    public void bind(Object object) {
        applyModelState((ModelRecyclerView) object);
    }

    @Override
    public void bind(Object object, EpoxyModel epoxyModel) {
        applyPreviousState((ModelRecyclerView) object, epoxyModel);
    }

    @Override
    protected int getDefaultLayout() {
        // The view is built in code by buildView, so there is no layout resource to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The model always spans the full row; in a 4-span grid it returns 4.
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        // Every instance reports the same fixed view type, and no layout resource is consulted
        // here.
        return 0;
    }

    @Override
    public void handlePostBind(Object object, int position) {
        // Epoxy compares the current hashCode with the value it recorded at addTo and reports a
        // difference with the message given below.
        reportChangeDuringBind((ModelRecyclerView) object, position);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof RecyclerViewModel)) {
            return false;
        }
        if (!super.equals(other)) {
            return false;
        }
        RecyclerViewModel that = (RecyclerViewModel) other;
        that.getClass();
        // Listeners are compared only by presence, so two models with different non-null unbound
        // listeners are still equal.
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
            return false;
        }
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        // The child list is the only attribute compared by value, through List.equals.
        if (models != null ? !models.equals(that.models) : that.models != null) {
            return false;
        }
        // The helper and the factory likewise count only as set or unset, which matches hashCode
        // adding 1 or 0 for each.
        if ((itemTouchHelper == null) != (that.itemTouchHelper == null)) {
            return false;
        }
        return (decorationFactory == null) == (that.decorationFactory == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (models != null ? models.hashCode() : 0);
        result = 31 * result + (itemTouchHelper != null ? 1 : 0);
        result = 31 * result + (decorationFactory != null ? 1 : 0);
        return result;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
        reportChangeBeforeBind(holder, (ModelRecyclerView) object, position);
    }

    public void reportChangeDuringBind(ModelRecyclerView view, int position) {
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public void reportChangeBeforeBind(EpoxyViewHolder holder, ModelRecyclerView view, int position) {
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public RecyclerViewModel setDecorationFactory(kotlin.jvm.functions.Function1 decorationFactory) {

        // onMutation runs before the assignment, so if Epoxy rejects a change to a model that was
        // already added, the field keeps its old value. A null factory is accepted and means no
        // decoration.
        onMutation();
        this.decorationFactory = decorationFactory;
        return this;
    }

    public RecyclerViewModel setItemTouchHelper(ItemTouchHelper itemTouchHelper) {
        // Null is rejected here rather than at bind time, because
        // ModelRecyclerView.attachItemTouchHelper does not accept null.
        if (itemTouchHelper == null) {
            throw new IllegalArgumentException("attachItemTouchHelper cannot be null");
        } else {
            this.assignedAttributes.set(1);
            onMutation();
            this.itemTouchHelper = itemTouchHelper;
            return this;
        }
    }

    public void applyModelState(ModelRecyclerView view) {
        // The order is Epoxy's base bind, then the decoration, the touch helper and finally the
        // child models. The helper is non-null here once addTo has passed, because addTo requires
        // it.
        super.bind(view);
        view.applyItemDecoration(this.decorationFactory);

        view.attachItemTouchHelper(this.itemTouchHelper);
        view.setModels(this.models);
    }

    public void applyPreviousState(ModelRecyclerView view, EpoxyModel previousModel) {
        // A previous model of another class gives no baseline to diff against, so every attribute
        // is applied.
        if (!(previousModel instanceof RecyclerViewModel)) {
            this.applyModelState(view);
        } else {
            RecyclerViewModel previous = (RecyclerViewModel) previousModel;
            super.bind(view);
            // Only attributes that differ from the previously bound model are applied again
            boolean hasDecoration = this.decorationFactory != null;
            boolean hadDecoration = previous.decorationFactory != null;
            // Only whether a factory is set is compared, matching equals. If the previous factory
            // was null and the current one is set, applyItemDecoration is called; two non-null
            // factories skip the call.
            if (hasDecoration != hadDecoration) {
                view.applyItemDecoration(this.decorationFactory);
            }

            boolean hasTouchHelper = this.itemTouchHelper != null;
            boolean hadTouchHelper = previous.itemTouchHelper != null;
            if (hasTouchHelper != hadTouchHelper) {
                view.attachItemTouchHelper(this.itemTouchHelper);
            }

            // If the previous list is [a, b] and the current one is [a, b], they are equal and
            // setModels is skipped; [a] against [a, b] sets the new list.
            boolean modelsChanged = this.models != null ? !this.models.equals(previous.models) : previous.models != null;
            if (modelsChanged) {
                view.setModels(this.models);
            }

        }
    }

    @Override
    public String toString() {
        // Shows the child models and the touch helper, then appends the superclass string; the
        // decoration factory is left out.
        return "OverviewAccountCardLayoutModel_{models_List=" + this.models + ", attachItemTouchHelper_ItemTouchHelper=" + this.itemTouchHelper + "}"
                + super.toString();
    }

    @Override
    public RecyclerViewModel id(long id) {
        super.id(id);
        return this;
    }

    public RecyclerViewModel setStringId(CharSequence charSequence) {
        // Epoxy turns the text into the model's numeric id.
        super.id(charSequence);
        return this;
    }

    @Override
    public ModelRecyclerView buildView(ViewGroup parent) {
        ModelRecyclerView view = new ModelRecyclerView(parent.getContext());
        // Full width, height sized to the content.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    public RecyclerViewModel setModelList(List modelList) {
        // A null list throws IllegalArgumentException before the bit or the field is touched, so a
        // rejected call leaves the model as it was.
        if (modelList == null) {
            throw new IllegalArgumentException("models cannot be null");
        }
        this.assignedAttributes.set(0);
        onMutation();
        this.models = modelList;
        return this;
    }
}
