/*
 * Concrete Epoxy model on top of BaseSelectionModel, and the implementation of
 * SelectionModelBuilder. Its chainable setters call onMutation and then write through the base
 * setters. Untyped Epoxy callbacks are cast to SelectionHolder. Visibility changes go to
 * onVisibilityChanged, visibility-state events go to onUnbind, and unbind reaches the base unbind
 * before boundListener is told. equals and hashCode cover the text, selected and subSelection
 * values but check listeners only by null-ness.
 */
package app.epoxy.text;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.jvm.functions.Function1;

import strings.StringLookup;

public class SelectionModel extends BaseSelectionModel implements GeneratedModel, SelectionModelBuilder {
    /**
     * None of the three listeners are assigned in this class. They are read in their callbacks and
     * compared only by null-ness in equals and hashCode.
     */
    private OnModelUnboundListener boundListener;
    private OnModelVisibilityStateChangedListener unboundListener;
    private OnModelVisibilityChangedListener visibilityListener;

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void unbind(BaseSelectionModel.SelectionHolder selectionHolder) {
        super.unbind(selectionHolder);
        OnModelUnboundListener boundListener = this.boundListener;
        if (boundListener != null) {
            boundListener.onModelUnbound(this, selectionHolder);
        }
    }

    @Override
    protected BaseSelectionModel.SelectionHolder createNewHolder(ViewParent viewParent) {
        return new BaseSelectionModel.SelectionHolder();
    }

    /**
     * This only passes a fixed message and the position to validateStateHasNotChangedSinceAdded. The holder is not used.
     */
    public void bindChecked(BaseSelectionModel.SelectionHolder selectionHolder, int position) {
        validateStateHasNotChangedSinceAdded(StringLookup.get(12339), position);
    }

    /**
     * viewHolder and the holder are both ignored; only the fixed message and the position are
     * passed on.
     */
    public void handleBindTypeMismatch(EpoxyViewHolder viewHolder, BaseSelectionModel.SelectionHolder selectionHolder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public SelectionModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public SelectionModel textAndSub(CharSequence charSequence, CharSequence... charSequenceArr) {
        super.id(charSequence, charSequenceArr);
        return this;
    }

    @Override
    public SelectionModel listener(Function1 listener) {
        onMutation();
        super.setListener(listener);
        return this;
    }

    /**
     * visibilityListener hears the change first, and then the base handler gets the same four
     * values.
     */
    public void onVisibilityChanged(float visibleHeightPercent, float visibleWidthPercent, int visibleHeight, int visibleWidth, BaseSelectionModel.SelectionHolder selectionHolder) {
        OnModelVisibilityChangedListener visibilityListener = this.visibilityListener;
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(this, selectionHolder, visibleHeightPercent, visibleWidthPercent, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(visibleHeightPercent, visibleWidthPercent, visibleHeight, visibleWidth, selectionHolder);
    }

    /**
     * Despite its name, this handles visibility-state events. unboundListener hears the state
     * first, then super.onVisibilityStateChanged runs.
     */
    public void onUnbind(int visibilityState, BaseSelectionModel.SelectionHolder selectionHolder) {
        OnModelVisibilityStateChangedListener unboundListener = this.unboundListener;
        if (unboundListener != null) {
            unboundListener.onVisibilityStateChanged(this, selectionHolder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, selectionHolder);
    }

    /**
     * As with listener, subSelected and text, onMutation() runs before the field is written.
     */
    @Override
    public SelectionModel selected(boolean selected) {
        onMutation();
        super.setSelected(selected);
        return this;
    }

    @Override
    public SelectionModel subSelected(boolean subSelection) {
        onMutation();
        super.setSubSelection(subSelection);
        return this;
    }

    @Override
    public SelectionModel text(String str) {
        onMutation();
        super.setText(str);
        return this;
    }

    @Override
    public void handlePostBind(Object o, int position) {
        bindChecked((BaseSelectionModel.SelectionHolder) o, position);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SelectionModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        SelectionModel selectionModel = (SelectionModel) obj;
        selectionModel.getClass();
        if ((this.boundListener == null) != (selectionModel.boundListener == null)) {
            return false;
        }
        if ((this.unboundListener == null) != (selectionModel.unboundListener == null)) {
            return false;
        }
        if ((this.visibilityListener == null) != (selectionModel.visibilityListener == null)) {
            return false;
        }
        if (getText() == null ? selectionModel.getText() != null : !getText().equals(selectionModel.getText())) {
            return false;
        }
        if (getSelected() != selectionModel.getSelected()) {
            return false;
        }
        if (getSubSelection() != selectionModel.getSubSelection()) {
            return false;
        }
        return (getListener() == null) == (selectionModel.getListener() == null);
    }

    @Override
    public int hashCode() {
        return (((((((((((((((super.hashCode() * 31) + 0) * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityListener != null ? 1 : 0)) * 31) + (getText() != null ? getText().hashCode() : 0)) * 31) + (getSelected() ? 1 : 0)) * 31) + (getSubSelection() ? 1 : 0)) * 31) + (getListener() != null ? 1 : 0);
    }

    @Override
    public void onVisibilityChanged(float visibleHeightPercent, float visibleWidthPercent, int visibleHeight, int visibleWidth, Object o) {
        onVisibilityChanged(visibleHeightPercent, visibleWidthPercent, visibleHeight, visibleWidth, (BaseSelectionModel.SelectionHolder) o);
    }

    /**
     * Both onVisibilityStateChanged forms route visibility states to onUnbind. unbind(Object) is the one that reaches unbind.
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState, Object o) {
        onUnbind(visibilityState, (BaseSelectionModel.SelectionHolder) o);
    }

    @Override
    public void unbind(Object o) {
        unbind((BaseSelectionModel.SelectionHolder) o);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object o, int position) {
        handleBindTypeMismatch(viewHolder, (BaseSelectionModel.SelectionHolder) o, position);
    }

    @Override
    public String toString() {
        return "SelectionModel_{text=" + getText() + ", selected=" + getSelected() + ", subSelection=" + getSubSelection() + "}" + super.toString();
    }

    /**
     * The super.onVisibilityChanged call in onVisibilityChanged is what reaches the base method, so the redirect
     * does not recurse.
     */
    @Override
    public void onVisibilityChanged(float visibleHeightPercent, float visibleWidthPercent, int visibleHeight, int visibleWidth, com.airbnb.epoxy.EpoxyHolder holder) {
        onVisibilityChanged(visibleHeightPercent, visibleWidthPercent, visibleHeight, visibleWidth, (BaseSelectionModel.SelectionHolder) holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, com.airbnb.epoxy.EpoxyHolder holder) {
        onUnbind(visibilityState, (BaseSelectionModel.SelectionHolder) holder);
    }
}
