/*
 * Epoxy model with no fields of its own that shows a PlaceholderView built in code by buildView,
 * spanning the full row of a grid. Bind calls end in the superclass bind, unbind goes through
 * bindWithListener, and the pre- and post-bind hooks run the state checks with separate messages.
 * Three optional listener fields are told about unbind and visibility changes before the
 * superclass handlers run. equals and hashCode look only at whether those listeners are set.
 */
package app.ui.models;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;

import strings.StringLookup;

public class InvisibleStickyViewModel extends com.airbnb.epoxy.EpoxyModel implements com.airbnb.epoxy.GeneratedModel {
    /**
     * Each of these is read into a local before its null check. equals and hashCode count only
     * whether it is null.
     */
    private com.airbnb.epoxy.OnModelUnboundListener boundListener;
    private com.airbnb.epoxy.OnModelVisibilityStateChangedListener visibilityStateListener;
    private com.airbnb.epoxy.OnModelVisibilityChangedListener visibilityChangedListener;

    @Override
    public void addTo(EpoxyController controller) {
        // super.addTo runs before addWithDebugValidation, which sets the state the two validate
        // methods later check against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void bind(Object object) {
        // Throws ClassCastException when object is not a PlaceholderView.
        bindInvisible((PlaceholderView) object);
    }

    @Override
    public void bind(Object object, com.airbnb.epoxy.EpoxyModel previousModel) {
        // The variant that receives the previous model goes through rebindInvisible.
        rebindInvisible((PlaceholderView) object, previousModel);
    }

    @Override
    protected int getDefaultLayout() {
        // Anything asking this model for a layout id gets UnsupportedOperationException. The view
        // comes from buildView instead.
        throw new UnsupportedOperationException(StringLookup.get(5283));
    }

    @Override
    public int getSpanSize(int spanCount, int position, int count) {
        // Takes every column. With spanCount 3, this returns 3 for any position and count.
        return spanCount;
    }

    @Override
    protected int getViewType() {
        // A constant view type, so the type is not taken from the layout, which getDefaultLayout
        // refuses to give.
        return 0;
    }

    @Override
    public void handlePostBind(Object object, int position) {
        // handlePostBind and handlePreBind pass different messages to validateStateHasNotChangedSinceAdded. handlePostBind reports a change during the bind call, and
        // handlePreBind a change between adding and binding.
        validateBindState((PlaceholderView) object, position);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof InvisibleStickyViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        InvisibleStickyViewModel invisibleStickyViewModel = (InvisibleStickyViewModel) o;
        invisibleStickyViewModel.getClass();
        if ((this.boundListener == null) != (invisibleStickyViewModel.boundListener == null)) {
            return false;
        }
        if ((this.visibilityStateListener == null) != (invisibleStickyViewModel.visibilityStateListener == null)) {
            return false;
        }
        return (this.visibilityChangedListener == null) == (invisibleStickyViewModel.visibilityChangedListener == null);
    }

    @Override
    public int hashCode() {
        // Four * 31 steps over super.hashCode() and the three presence bits. Example:
        // super.hashCode() of 1 with no listeners gives 31^4 = 923521. A boundListener alone adds
        // 31^2 = 961, giving 924482.
        return (((((((super.hashCode() * 31) + 0) * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.visibilityStateListener != null ? 1 : 0)) * 31) + (this.visibilityChangedListener != null ? 1 : 0);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object object) {
        notifyVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (PlaceholderView) object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, Object object) {
        notifyVisibilityStateChanged(visibilityState, (PlaceholderView) object);
    }

    @Override
    public void unbind(Object object) {
        // Despite its name, bindWithListener does the unbinding.
        bindWithListener((PlaceholderView) object);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, Object object, int position) {
        validateBindChange(holder, (PlaceholderView) object, position);
    }

    public void bindInvisible(PlaceholderView object) {
        // There is no model state to bind, so only the superclass bind runs.
        super.bind(object);
    }

    public void rebindInvisible(PlaceholderView object, com.airbnb.epoxy.EpoxyModel previousModel) {
        // Both branches end in super.bind(object). Nothing from previousModel is compared or carried
        // over.
        if (!(previousModel instanceof InvisibleStickyViewModel)) {
            bindInvisible(object);
            return;
        }
        InvisibleStickyViewModel invisibleStickyViewModel = (InvisibleStickyViewModel) previousModel;
        super.bind(object);
    }

    @Override
    public PlaceholderView buildView(ViewGroup parent) {
        // Width matches the parent and height wraps the placeholder's own content.
        // MarginLayoutParams lets the parent apply margins to it.
        PlaceholderView placeholderView = new PlaceholderView(parent.getContext());
        placeholderView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return placeholderView;
    }

    public void validateBindState(PlaceholderView object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public String toString() {
        // The braces are empty because the model holds no fields of its own.
        return "InvisibleStickyViewModel_{}" + super.toString();
    }

    public void validateBindChange(com.airbnb.epoxy.EpoxyViewHolder holder, PlaceholderView object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public InvisibleStickyViewModel id(long id) {
        super.id(id);
        return this;
    }

    public InvisibleStickyViewModel setKey(CharSequence str) {
        // Sets only the id from str; onMutation is not called here.
        super.id(str);
        return this;
    }

    public void notifyVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, PlaceholderView object) {
        com.airbnb.epoxy.OnModelVisibilityChangedListener listener = this.visibilityChangedListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        // Uses super.onVisibilityChanged because the onVisibilityChanged override in this class routes back here.
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    public void notifyVisibilityStateChanged(int visibilityState, PlaceholderView object) {
        com.airbnb.epoxy.OnModelVisibilityStateChangedListener listener = this.visibilityStateListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, object, visibilityState);
        }
        // The superclass handler runs after the listener, as in notifyVisibilityChanged.
        super.onVisibilityStateChanged(visibilityState, object);
    }

    public void bindWithListener(PlaceholderView object) {
        // super.unbind runs before boundListener fires, the same order as unbindViews in the other
        // models.
        super.unbind(object);
        com.airbnb.epoxy.OnModelUnboundListener listener = this.boundListener;
        if (listener != null) {
            listener.onModelUnbound(this, object);
        }
    }
}
