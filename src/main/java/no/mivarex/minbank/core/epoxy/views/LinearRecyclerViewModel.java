/*
 * Epoxy model that builds a LinearRecyclerView in code and binds one required value, the list of
 * child models, onto it. setModels rejects null and marks bit 0 of assignedFlags, which addTo
 * checks after the model has been added to the controller. bindAll always pushes the list, while
 * bindChanges does so only when the previous model was of this type with an unequal list. equals
 * and hashCode cover the list plus whether each listener is set, and Epoxy's pre-bind and
 * post-bind checks compare against that hashCode.
 */
package no.mivarex.minbank.core.epoxy.views;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;
import java.util.List;

import strings.StringLookup;

public class LinearRecyclerViewModel extends EpoxyModel
		implements GeneratedModel {
    /**
     * Bit 0 alone records that setModels ran.
     */
    private final BitSet assignedFlags = new BitSet(1);
    /**
     * Raw list, null until setModels stores a non-null one.
     */
    private List models;
    /**
     * Optional callbacks, null when unused; equals and hashCode only look at whether each is null.
     */
    private OnModelUnboundListener unboundListener;
    private OnModelVisibilityStateChangedListener visibilityStateChangedListener;
    private OnModelVisibilityChangedListener visibilityChangedListener;

    /**
     * The superclass unbind runs first, then the listener receives this model and the view; the
     * view's list is left as it is.
     */
    public void unbindView(LinearRecyclerView object) {
		super.unbind(object);
        OnModelUnboundListener listener = unboundListener;
        if (listener != null)
            listener.onModelUnbound(this, object);
    }

    /**
     * The check runs after super.addTo and addWithDebugValidation; the error message is fetched
     * with a fixed key.
     */
    @Override
    public void addTo(EpoxyController holder) {
        super.addTo(holder);
        addWithDebugValidation(holder);
        // models must have been set
        if (!this.assignedFlags.get(0)) {
            throw new IllegalStateException(StringLookup.a(13300));
        }
    }

    @Override
    public void bind(Object object) {
        bindAll((LinearRecyclerView) object);
    }

    /**
     * Epoxy calls this form when it has the model previously bound to the same view, letting
     * bindChanges skip an unchanged list.
     */
    @Override
    public void bind(Object object, EpoxyModel previousModel) {
        bindChanges((LinearRecyclerView) object, previousModel);
    }

    @Override
    protected int getDefaultLayout() {
        // The view is created in buildView, so there is no layout resource.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Returns its first argument, the total span count in Epoxy, so the list spans a whole row.
     */
    @Override
    public int getSpanSize(int width, int height, int position) {
        return width;
    }

    /**
     * A fixed 0 is returned instead of a layout id, since getDefaultLayout throws for this model.
     */
    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public void handlePostBind(Object object, int position) {
        reportModelChangedDuringBind((LinearRecyclerView) object, position);
    }

    @Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof LinearRecyclerViewModel)) {
			return false;
		}
		if (!super.equals(o)) {
			return false;
		}
        LinearRecyclerViewModel that = (LinearRecyclerViewModel) o;
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
            return false;
        }
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        // List.equals compares element by element in order, so a new list holding equal models
        // counts as the same.
        if (models != null ? !models.equals(that.models) : that.models != null) {
            return false;
        }
        return true;
	}

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // The constant 0 slot only multiplies the running result by 31; each listener then adds 1
        // or 0.
        result = 31 * result + 0;
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (models != null ? models.hashCode() : 0);
        return result;
    }

    @Override
    public void onVisibilityChanged(float traversal, float percentVisibleHeight, int percentVisibleWidth,
            int passedVisibleWidth, Object object) {
        dispatchVisibilityChanged(traversal, percentVisibleHeight, percentVisibleWidth, passedVisibleWidth, (LinearRecyclerView) object);
    }

    @Override
    public void onVisibilityStateChanged(int percentVisible, Object object) {
        dispatchVisibilityStateChanged(percentVisible, (LinearRecyclerView) object);
    }

    /**
     * Returning true makes Epoxy save and restore the inner list's view state, such as its scroll
     * position, across recycling.
     */
    @Override
	public boolean shouldSaveViewState() {
		return true;
	}

    @Override
    public void unbind(Object object) {
        unbindView((LinearRecyclerView) object);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
        reportModelChangedBeforeBind(holder, (LinearRecyclerView) object, position);
    }

    public void bindAll(LinearRecyclerView object) {
        super.bind(object);
        object.setModels(models);
    }

    /**
     * If the previous model is of another type, everything is bound; otherwise, e.g. with an equal
     * previous list, setModels is skipped and the view keeps its current list.
     */
    public void bindChanges(LinearRecyclerView object, EpoxyModel previousModel) {
        if (!(previousModel instanceof LinearRecyclerViewModel)) {
            bindAll(object);
            return;
        }
        LinearRecyclerViewModel that = (LinearRecyclerViewModel) previousModel;
        super.bind(object);
        if (models != null ? !models.equals(that.models) : that.models != null) {
            object.setModels(models);
        }
    }

    /**
     * Width MATCH_PARENT and height WRAP_CONTENT, so the list's height follows its content.
     */
    @Override
    public LinearRecyclerView buildView(ViewGroup parent) {
        LinearRecyclerView view = new LinearRecyclerView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

	/**
	 * The view is not used; only the fixed message and the position reach the check.
	 */
	public  void reportModelChangedDuringBind(LinearRecyclerView object,int newPosition) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", newPosition);
	}

    @Override
    public String toString() {
        return "LinearRecyclerViewModel_{"
                + "models_List=" + models
                + "}"
            + super.toString();
    }

	public  void reportModelChangedBeforeBind(EpoxyViewHolder holder,LinearRecyclerView object,int newPosition) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", newPosition);
	}

    @Override
    public LinearRecyclerViewModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Passes the CharSequence to the superclass id overload without calling onMutation here.
     */
    public LinearRecyclerViewModel setIdentifier(CharSequence Indentifier) {
        super.id(Indentifier);
        return this;
    }

    public LinearRecyclerViewModel setModels(List<? extends EpoxyModel<?>> models) {
        // Rejecting null before the flag is set keeps a failed call from marking the list as
        // assigned.
        if (models == null) {
            throw new IllegalArgumentException("models cannot be null");
        }
        this.assignedFlags.set(0);
        onMutation();
        this.models = models;
        return this;
    }

    /**
     * The listener receives this model and the view first, then the four values in the order they
     * arrived.
     */
    public void dispatchVisibilityChanged(float xvel, float yvel, int percentVisibleHeight,
            int passedVisibleHeight, LinearRecyclerView object) {
        OnModelVisibilityChangedListener listener = visibilityChangedListener;
        if (listener != null)
            listener.onVisibilityChanged(this, object, xvel, yvel, percentVisibleHeight, passedVisibleHeight);
        // Calls super.onVisibilityChanged, not this class's onVisibilityChanged, which would call back into this method.
        super.onVisibilityChanged(xvel, yvel, percentVisibleHeight, passedVisibleHeight, object);
    }

    public void dispatchVisibilityStateChanged(int percentVisible, LinearRecyclerView object) {
        OnModelVisibilityStateChangedListener listener = visibilityStateChangedListener;
        if (listener != null)
            listener.onVisibilityStateChanged(this, object, percentVisible);
        // Likewise super.onVisibilityStateChanged, because this class's onVisibilityStateChanged loops back here.
        super.onVisibilityStateChanged(percentVisible, object);
    }
}
