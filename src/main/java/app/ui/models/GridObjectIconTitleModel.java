/*
 * Epoxy model over GridItemModel with icon and title setters, debug state checks and optional
 * lifecycle listeners. Builder methods return this for chaining. icon and title call onMutation
 * before writing to the base class, while id, iconIds and clickHandler go straight to the base id
 * and span-size methods. Epoxy calls addTo, then pre-bind and post-bind checks that the state
 * still matches what was recorded when the model was added. equals and hashCode cover the base
 * state, whether each listener is set, and the icon and title values.
 */
package app.ui.models;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import strings.StringLookup;

public class GridObjectIconTitleModel extends GridItemModel implements GeneratedModel, IconTitleBuilder {
    private OnModelUnboundListener unbindListener;
    private OnModelVisibilityStateChangedListener visibilityStateListener;
    private OnModelVisibilityChangedListener visibilityListener;

    @Override
    protected GridItemModel.GridItemHolder createNewHolder(ViewParent parent) {
        // The holder starts empty; its views are filled later by the holder's bindView.
        return new GridItemModel.GridItemHolder();
    }

    public void handlePostBind(GridItemModel.GridItemHolder holder, int position) {
        // After binding, checks that the model still matches the state recorded when it was added;
        // position goes into any failure report.
        validateStateHasNotChangedSinceAdded(StringLookup.lookup(626), position);
    }

    public void handlePreBind(EpoxyViewHolder holder, GridItemModel.GridItemHolder object, int position) {
        // The same check before binding catches changes made after the model was added, before the
        // holder shows them.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public GridObjectIconTitleModel icon(Integer iconResId) {
        // onMutation lets Epoxy reject the change when the model has already been added to a
        // controller, so the icon must be set before addTo.
        onMutation();
        super.setIconResId(iconResId);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // addWithDebugValidation records the model with the controller, giving the bind-time
        // checks their baseline.
        addWithDebugValidation(controller);
    }

    @Override
    public GridObjectIconTitleModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public GridObjectIconTitleModel iconIds(Number... iconIds) {
        // The numbers only feed id(Number...), which derives the model id from them; no icon is
        // set here.
        super.id(iconIds);
        return this;
    }

    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, GridItemHolder holder) {
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        // The listener hears about the change before the base class handles it.
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    public void onVisibilityStateChanged(int visibilityState, GridItemHolder holder) {
        if (visibilityStateListener != null) {
            visibilityStateListener.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public GridObjectIconTitleModel clickHandler(EpoxyModel.SpanSizeOverrideCallback clickHandler) {
        // The callback is handed to spanSizeOverride, so it decides how many grid spans the item
        // takes rather than handling clicks.
        super.spanSizeOverride(clickHandler);
        return this;
    }

    @Override
    public GridObjectIconTitleModel title(String titleText) {
        // Same mutation guard as icon, so the title must also be set before the model is added.
        onMutation();
        super.setTitleText(titleText);
        return this;
    }

    public void unbindHolder(GridItemHolder holder) {
        // Base unbinding runs first, so the listener gets a holder that is already unbound.
        super.unbind(holder);
        if (unbindListener != null) {
            unbindListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public void handlePostBind(Object object, int position) {
        handlePostBind((GridItemModel.GridItemHolder) object, position);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof GridObjectIconTitleModel)) return false;
        if (!super.equals(o)) return false;
        GridObjectIconTitleModel that = (GridObjectIconTitleModel) o;
        // Listeners compare only by presence, so two models with different non-null listeners are
        // still equal.
        if ((unbindListener == null) != (that.unbindListener == null))
            return false;
        if ((visibilityStateListener == null) != (that.visibilityStateListener == null))
            return false;
        if ((visibilityListener == null) != (that.visibilityListener == null))
            return false;
        // Icon and title compare by value, with two nulls counted as equal. The same fields feed
        // hashCode, which keeps equal models at equal hashes.
        if (getIconResId() != null ? !getIconResId().equals(that.getIconResId()) : that.getIconResId() != null)
            return false;
        if (getTitleText() != null ? !getTitleText().equals(that.getTitleText()) : that.getTitleText() != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + (unbindListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        // This line uses the opposite test but gives the same term as the two lines above: 1 when
        // a listener is set, 0 when it is null.
        result = 31 * result + (visibilityListener == null ? 0 : 1);
        result = 31 * result + (getIconResId() != null ? getIconResId().hashCode() : 0);
        result = 31 * result + (getTitleText() != null ? getTitleText().hashCode() : 0);
        return result;
    }

    @Override
    public void unbind(GridItemModel.GridItemHolder holder) {
        // Epoxy's unbind entry point delegates to unbindHolder so that the unbind listener also
        // runs.
        unbindHolder(holder);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
        // Untyped bridges cast to GridItemHolder; any other holder type throws ClassCastException.
        handlePreBind(holder, (GridItemModel.GridItemHolder) object, position);
    }

    @Override
    public String toString() {
        // For example, icon null and title Home produce GridObjectIconTitleModel_{icon=null,
        // title=Home}, followed by the base class text.
        return "GridObjectIconTitleModel_{" +
                "icon=" + getIconResId() +
                ", title=" + getTitleText() +
                "}" + super.toString();
    }
}
