/*
 * Concrete add-account model whose builder calls set the icon and the click callback through the
 * base class setters after onMutation(). addTo registers it with a controller, and Epoxy validates
 * it before and after binding. The untyped visibility and unbind entries cast to
 * AddMoreAccountHolder and forward to typed hooks. The visibility hooks tell their listener before
 * the superclass runs, and unbind tells its listener after. Equality covers the icon value but
 * only the presence of the callback and the three listeners.
 */
package account;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.jvm.functions.Function0;

import strings.StringLookup;

public class AddMoreAccountModel
        extends AddMoreAccountBaseModel
        implements GeneratedModel,
        AddMoreAccountModelBuilder {
    /**
     * Optional listeners, each null-checked before it is called.
     */
    private OnModelUnboundListener
            onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener
            onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener
            onModelVisibilityChangedListener_epoxyGeneratedModel;

    /**
     * Like every property setter here, this calls onMutation() before storing.
     */
    @Override
    public AddMoreAccountModel iconResource(Integer res) {
        this.onMutation();
        // A null icon is accepted and makes bind leave the image untouched.
        super.setIconResource(res);
        return this;
    }

    @Override
    protected AddMoreAccountHolder createNewHolder(ViewParent parent) {
        // The holder starts empty, and bindView fills its root and icon views later.
        return new AddMoreAccountHolder();
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after the superclass addTo and records the state that the later bind checks compare
        // against.
        addWithDebugValidation(controller);
    }

    public void validatePostBindState(
            AddMoreAccountHolder holder, int position) {
        // Called from handlePostBind after the cast. The message comes from StringLookup.
        this.validateStateHasNotChangedSinceAdded(StringLookup.get(6846),
                position);
    }

    public void validateBindState(EpoxyViewHolder epoxyHolder,
                                  AddMoreAccountHolder object, int position) {
        // Called from handlePreBind, so a change after adding is caught before the view binds.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added"
                + " to the controller and being bound.", position);
    }

    @Override
    public AddMoreAccountModel id(long id) {
        // No onMutation() here. The id goes to super.id, and this instance is returned.
        super.id(id);
        return this;
    }

    @Override
    public AddMoreAccountModel setId(CharSequence key) {
        // Key-based id, the form that AddMoreAccountModelBuilder exposes.
        super.id(key);
        return this;
    }

    /**
     * Calls onMutation() before storing. Equality sees only whether a listener is set.
     */
    @Override
    public AddMoreAccountModel clickListener(Function0 clickListener) {
        this.onMutation();
        super.setClickListener(clickListener);
        return this;
    }

    /**
     * The listener is told first, then the superclass onVisibilityStateChanged runs.
     */
    public void onVisibilityStateChanged(int visibilityState,
                                         AddMoreAccountHolder holder) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel
                != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this,
                    holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    /**
     * The listener is told first, then the superclass onVisibilityChanged runs.
     */
    public void onVisibilityChanged(float percentVisibleHeight,
                                    float percentVisibleWidth,
                                    int visibleHeight,
                                    int visibleWidth,
                                    AddMoreAccountHolder holder) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this,
                    holder, percentVisibleHeight, percentVisibleWidth,
                    visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth,
                visibleHeight, visibleWidth, holder);
    }

    /**
     * The superclass unbind runs before the unbound listener is notified.
     */
    public void unbindAndNotify(AddMoreAccountHolder holder) {
        // super.unbind resolves to the inherited unbind for this holder, and only then is a set
        // listener told.
        super.unbind(holder);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    @Override
    public void handlePostBind(Object object, int position) {
        // A holder of another type throws ClassCastException before validation.
        validatePostBindState((AddMoreAccountHolder) object, position);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Rejects null and other model classes before the cast.
        if (!(o instanceof AddMoreAccountModel)) {
            return false;
        }
        // The superclass comparison must pass before this class's fields are read.
        if (!super.equals(o)) {
            return false;
        }
        AddMoreAccountModel that = (AddMoreAccountModel) o;
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // Null-safe icon check: two null icons match, one null does not, and otherwise
        // Integer.equals decides.
        if (getIconResource() != null ? !getIconResource().equals(that.getIconResource()) : that.getIconResource() != null) {
            return false;
        }
        if ((getClickListener() == null) != (that.getClickListener() == null)) {
            return false;
        }
        // Every check passed. hashCode folds the same fields in the same order, so equal models
        // hash alike.
        return true;
    }

    @Override
    public int hashCode() {
        // Example with super giving 0, no listeners, icon 5 and a click callback set: the first
        // four steps leave 0, the icon step gives 5, and the callback step gives 31*5+1 = 156.
        int result = super.hashCode();
        // empty slot, always 0
        result = 31 * result + 0;
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (getIconResource() != null ? getIconResource().hashCode() : 0);
        result = 31 * result + (getClickListener() != null ? 1 : 0);
        return result;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight,
                   float percentVisibleWidth, int visibleHeight,
                   int visibleWidth, Object object) {
        // The cast fails with ClassCastException for any other holder type; otherwise the typed
        // hook runs.
        onVisibilityChanged(percentVisibleHeight, percentVisibleWidth,
                visibleHeight, visibleWidth, (AddMoreAccountHolder) object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, Object object) {
        // Forwards to the typed state hook after the cast.
        onVisibilityStateChanged(visibilityState, (AddMoreAccountHolder) object);
    }

    @Override
    public void unbind(Object object) {
        // Every unbind goes through unbindAndNotify, so the listener hears only after the
        // superclass unbind.
        unbindAndNotify((AddMoreAccountHolder) object);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyHolder, Object object,
                              int position) {
        // Casts and validates before binding. epoxyHolder is passed through as received.
        validateBindState(epoxyHolder, (AddMoreAccountHolder) object, position);
    }

    @Override
    public String toString() {
        // Prints only the icon value, followed by the superclass text. The callback and listeners
        // are left out.
        return "AddMoreAccountModel_{icon=" + getIconResource() + "}" + super.toString();
    }

    /**
     * Routes into the typed hook. Its super.onVisibilityChanged call reaches the superclass, so there is no loop.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight,
                   float percentVisibleWidth, int visibleHeight,
                   int visibleWidth, EpoxyHolder holder) {
        onVisibilityChanged(percentVisibleHeight, percentVisibleWidth,
                visibleHeight, visibleWidth, (AddMoreAccountHolder) holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, EpoxyHolder holder) {
        // EpoxyHolder overload with the same routing as the Object one.
        onVisibilityStateChanged(visibilityState, (AddMoreAccountHolder) holder);
    }
}
