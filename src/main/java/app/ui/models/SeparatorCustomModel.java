/*
 * A generated-style Epoxy subclass of SeparatorModel that adds chaining setters, listener
 * dispatch, bind-time checks and value equality. The setters for the background and height
 * resources call onMutation and then store the value through the superclass. The title, amounts
 * and id setters only set the model id. The pre-bind and post-bind hooks both run
 * validateStateHasNotChangedSinceAdded. The visibility and unbind hooks call an optional listener
 * and also the superclass. equals and hashCode cover listener presence, height resource and
 * background resource, which Epoxy's diffing relies on.
 */
package app.ui.models;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;

import strings.StringLookup;

public class SeparatorCustomModel extends SeparatorModel implements com.airbnb.epoxy.GeneratedModel, AmountModelBuilder {
    /**
     * Each of the three listeners is optional and is called only when non-null. Note that
     * visibilityChangeListener holds the state-change type and visibilityStateChangeListener holds
     * the percentage type.
     */
    private com.airbnb.epoxy.OnModelUnboundListener unbindListener;
    private com.airbnb.epoxy.OnModelVisibilityStateChangedListener visibilityChangeListener;
    private com.airbnb.epoxy.OnModelVisibilityChangedListener visibilityStateChangeListener;

    @Override
    public SeparatorCustomModel setResId(int resId) {
        // onMutation() runs before the property changes, as in setAmountRes. The title, amounts and id
        // setters do not call it.
        onMutation();
        super.setBackgroundRes(resId);
        return this;
    }

    @Override
    protected SeparatorModel.Holder createNewHolder(ViewParent parent) {
        // Returns a new holder on each call and does not use parent.
        return new SeparatorModel.Holder();
    }

    /**
     * The post-bind check, reached through handlePostBind with the same position.
     */
    public void bindHolder(SeparatorModel.Holder holder, int position) {
        validateStateHasNotChangedSinceAdded(StringLookup.get(5265), position);
    }

    /**
     * The pre-bind check, reached through handlePreBind. It passes only position on; viewHolder
     * and holder are not used.
     */
    public void validateBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, SeparatorModel.Holder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController callback) {
        // The superclass gets the callback first, and addWithDebugValidation receives the same callback after it.
        super.addTo(callback);
        addWithDebugValidation(callback);
    }

    @Override
    public SeparatorCustomModel setAmountRes(int amountRes) {
        onMutation();
        super.setHeightRes(amountRes);
        return this;
    }

    @Override
    public SeparatorCustomModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Despite its name, this sets the model id from the character sequence. It stores no visible
     * text and does not call onMutation.
     */
    @Override
    public SeparatorCustomModel setTitle(CharSequence title) {
        super.id(title);
        return this;
    }

    /**
     * Builds the model id from the numbers. No separator property changes.
     */
    @Override
    public SeparatorCustomModel setAmounts(Number... ids) {
        super.id(ids);
        return this;
    }

    /**
     * The listener is called before the superclass handler.
     */
    public void notifyVisibilityStateChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleTopWithPadding, int visibleBottomWithPadding, SeparatorModel.Holder holder) {
        com.airbnb.epoxy.OnModelVisibilityChangedListener listener = this.visibilityStateChangeListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleTopWithPadding, visibleBottomWithPadding);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleTopWithPadding, visibleBottomWithPadding, holder);
    }

    public void notifyVisibilityChanged(int visibility, SeparatorModel.Holder holder) {
        com.airbnb.epoxy.OnModelVisibilityStateChangedListener listener = this.visibilityChangeListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, holder, visibility);
        }
        super.onVisibilityStateChanged(visibility, holder);
    }

    /**
     * Despite its name, this stores a span-size override callback, not a click listener.
     */
    @Override
    public SeparatorCustomModel setOnClickListener(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback onClickListener) {
        super.spanSizeOverride(onClickListener);
        return this;
    }

    /**
     * Unlike the visibility methods, this runs the superclass unbind first and then calls the
     * listener.
     */
    public void notifyModelBound(SeparatorModel.Holder holder) {
        super.unbind(holder);
        com.airbnb.epoxy.OnModelUnboundListener listener = this.unbindListener;
        if (listener != null) {
            listener.onModelUnbound(this, holder);
        }
    }

    @Override
    public void handlePostBind(Object obj, int i) {
        bindHolder((SeparatorModel.Holder) obj, i);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SeparatorCustomModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SeparatorCustomModel model = (SeparatorCustomModel) o;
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
        // Height and background resource ids are compared as ints. Two models that differ only in
        // id are still compared by super.equals.
        if (getHeightRes() != model.getHeightRes()) {
            return false;
        }
        return getBackgroundRes() == model.getBackgroundRes();
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // The result reduces to super.hashCode()·31⁵ plus the weighted flags and ids, and overflow
        // wraps. For example, with no listeners, height 2 and background 3 it gives h·28629151 +
        // 2·31 + 3 = h·28629151 + 65.
        return (((((result * 31 + 0) * 31 + (this.unbindListener != null ? 1 : 0)) * 31
                + (this.visibilityChangeListener != null ? 1 : 0)) * 31
                + (this.visibilityStateChangeListener != null ? 1 : 0)) * 31 + getHeightRes()) * 31 + getBackgroundRes();
    }

    @Override
    public void unbind(SeparatorModel.Holder holder) {
        notifyModelBound(holder);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, Object object, int position) {
        validateBind(holder, (SeparatorModel.Holder) object, position);
    }

    @Override
    public String toString() {
        // Labels the height and background resources as height and color, then appends the
        // superclass text.
        return "SeparatorCustomModel_{height=" + getHeightRes() + ", color=" + getBackgroundRes() + "}" + super.toString();
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleTopWithPadding, int visibleBottomWithPadding, SeparatorModel.Holder object) {
        // Epoxy's visibility callback is routed through notifyVisibilityStateChanged so the
        // listener sees it before the superclass.
        notifyVisibilityStateChanged(percentVisibleHeight, percentVisibleWidth, visibleTopWithPadding, visibleBottomWithPadding, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibility, SeparatorModel.Holder object) {
        notifyVisibilityChanged(visibility, object);
    }
}
