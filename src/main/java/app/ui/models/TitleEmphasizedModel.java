/*
 * A generated-style Epoxy subclass of TitleWithPaddingBaseModel that adds chaining setters for the
 * title and its top and bottom padding resources, optional listener dispatch, bind-time checks and
 * value equality. The padding and title setters call onMutation and then store the value through
 * the base class. The id setters only set the model id. The visibility and unbind overrides for
 * both Object and EpoxyHolder cast to TitleWithPaddingHolder and route to the notify methods,
 * which call a listener if one is set and also the superclass. equals and hashCode cover listener
 * presence, the title and both padding ids.
 */
package app.ui.models;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;

import strings.StringLookup;

public class TitleEmphasizedModel extends TitleWithPaddingBaseModel implements com.airbnb.epoxy.GeneratedModel, TitleModelBuilder {
    /**
     * Each of the three listeners is optional and is called only when non-null. Their field names
     * do not match their types in the same way as in the separator model.
     */
    private com.airbnb.epoxy.OnModelUnboundListener unbindListener;
    private com.airbnb.epoxy.OnModelVisibilityStateChangedListener visibilityChangeListener;
    private com.airbnb.epoxy.OnModelVisibilityChangedListener visibilityStateChangeListener;

    @Override
    protected TitleWithPaddingBaseModel.TitleWithPaddingHolder createNewHolder(ViewParent parent) {
        // Returns a new holder on each call and does not use parent.
        return new TitleWithPaddingBaseModel.TitleWithPaddingHolder();
    }

    /**
     * The post-bind check, reached through handlePostBind with the same position.
     */
    public void bindHolder(TitleWithPaddingBaseModel.TitleWithPaddingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded(StringLookup.get(5332), position);
    }

    @Override
    public void addTo(EpoxyController callback) {
        // The superclass gets the callback first, and addWithDebugValidation receives the same callback after it.
        super.addTo(callback);
        addWithDebugValidation(callback);
    }

    /**
     * The pre-bind check. Only position is passed on; viewHolder and holder are not used.
     */
    public void validateBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, TitleWithPaddingBaseModel.TitleWithPaddingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public TitleEmphasizedModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public TitleEmphasizedModel setId(CharSequence id) {
        super.id(id);
        return this;
    }

    public TitleEmphasizedModel setIds(Number... ids) {
        super.id(ids);
        return this;
    }

    /**
     * The listener is called before the superclass handler.
     */
    public void notifyVisibilityStateChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleTopWithPadding, int visibleBottomWithPadding, TitleWithPaddingBaseModel.TitleWithPaddingHolder holder) {
        com.airbnb.epoxy.OnModelVisibilityChangedListener listener = this.visibilityStateChangeListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleTopWithPadding, visibleBottomWithPadding);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleTopWithPadding, visibleBottomWithPadding, holder);
    }

    public void notifyVisibilityChanged(int visibility, TitleWithPaddingBaseModel.TitleWithPaddingHolder holder) {
        com.airbnb.epoxy.OnModelVisibilityStateChangedListener listener = this.visibilityChangeListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, holder, visibility);
        }
        super.onVisibilityStateChanged(visibility, holder);
    }

    public TitleEmphasizedModel setPaddingBottom(int paddingBottom) {
        // onMutation() runs before each padding or title change. The id setters id(long), setId and setIds do
        // not call it.
        onMutation();
        super.setPaddingBottomRes(paddingBottom);
        return this;
    }

    public TitleEmphasizedModel setPaddingTop(int paddingTop) {
        onMutation();
        super.setPaddingTopRes(paddingTop);
        return this;
    }

    /**
     * Stores the value through the base class's setTitle, so it is the title that equals, hashCode
     * and toString read through getTitle.
     */
    @Override
    public TitleEmphasizedModel setSubtitle(String subtitle) {
        onMutation();
        super.setTitle(subtitle);
        return this;
    }

    /**
     * Runs the superclass unbind first, then calls the optional listener.
     */
    public void notifyModelBound(TitleWithPaddingBaseModel.TitleWithPaddingHolder holder) {
        super.unbind(holder);
        com.airbnb.epoxy.OnModelUnboundListener listener = this.unbindListener;
        if (listener != null) {
            listener.onModelUnbound(this, holder);
        }
    }

    @Override
    public void handlePostBind(Object obj, int i) {
        bindHolder((TitleWithPaddingBaseModel.TitleWithPaddingHolder) obj, i);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TitleEmphasizedModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        TitleEmphasizedModel model = (TitleEmphasizedModel) o;
        // Listeners are compared by presence only.
        if ((this.unbindListener == null) != (model.unbindListener == null)) {
            return false;
        }
        if ((this.visibilityChangeListener == null) != (model.visibilityChangeListener == null)) {
            return false;
        }
        if ((this.visibilityStateChangeListener == null) != (model.visibilityStateChangeListener == null)) {
            return false;
        }
        // A null-tolerant title comparison. Two null titles are equal, and a null against a
        // non-null title is not.
        if (getTitle() != null) {
            if (!getTitle().equals(model.getTitle())) {
                return false;
            }
        } else if (model.getTitle() != null) {
            return false;
        }
        if (getPaddingBottomRes() != model.getPaddingBottomRes()) {
            return false;
        }
        return getPaddingTopRes() == model.getPaddingTopRes();
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // The third listener uses == null ? 0 : 1, which gives the same 0 or 1 as the other two. A
        // null title contributes 0, so the value depends only on the super hash and the padding
        // ids. For example, with no listeners, bottom 4 and top 5 it gives h·31⁶ + 4·31 + 5.
        return ((((((result * 31 + 0) * 31 + (this.unbindListener != null ? 1 : 0)) * 31
                + (this.visibilityChangeListener != null ? 1 : 0)) * 31
                + (this.visibilityStateChangeListener == null ? 0 : 1)) * 31
                + (getTitle() != null ? getTitle().hashCode() : 0)) * 31 + getPaddingBottomRes()) * 31 + getPaddingTopRes();
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleTopWithPadding, int visibleBottomWithPadding, Object holder) {
        // The cast throws ClassCastException if Epoxy passes a holder of another type.
        notifyVisibilityStateChanged(percentVisibleHeight, percentVisibleWidth, visibleTopWithPadding, visibleBottomWithPadding, (TitleWithPaddingBaseModel.TitleWithPaddingHolder) holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibility, Object holder) {
        notifyVisibilityChanged(visibility, (TitleWithPaddingBaseModel.TitleWithPaddingHolder) holder);
    }

    @Override
    public void unbind(Object holder) {
        // Unbinding goes through notifyModelBound, so the superclass unbind and the listener both
        // run.
        notifyModelBound((TitleWithPaddingBaseModel.TitleWithPaddingHolder) holder);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, Object object, int position) {
        validateBind(holder, (TitleWithPaddingBaseModel.TitleWithPaddingHolder) object, position);
    }

    @Override
    public String toString() {
        // Prints the title and both padding resource ids, then appends the superclass text.
        return "TitleEmphasizedModel_{titleText=" + getTitle() + ", paddingBottom=" + getPaddingBottomRes() + ", paddingTop=" + getPaddingTopRes() + "}" + super.toString();
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleTopWithPadding, int visibleBottomWithPadding, com.airbnb.epoxy.EpoxyHolder object) {
        // The EpoxyHolder overload routes to the same notify method as the Object overload above.
        notifyVisibilityStateChanged(percentVisibleHeight, percentVisibleWidth, visibleTopWithPadding, visibleBottomWithPadding, (TitleWithPaddingBaseModel.TitleWithPaddingHolder) object);
    }

    @Override
    public void onVisibilityStateChanged(int visibility, com.airbnb.epoxy.EpoxyHolder object) {
        notifyVisibilityChanged(visibility, (TitleWithPaddingBaseModel.TitleWithPaddingHolder) object);
    }
}
