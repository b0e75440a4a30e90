/*
 * Concrete Epoxy model for a partial-success banner, adding listener hooks, chainable setters and
 * value equality to PartialSuccessModel. Its state is two texts: title() and setSubtitle write the
 * title text, and setDescription and description() write the description text, each after
 * onMutation. setTitle and both id methods set only the model id. addTo adds the model with debug
 * validation, and the pre-bind and post-bind hooks verify that hashCode is unchanged since then.
 */
package app.ui.models;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import strings.StringLookup;

public class TopBarPartialSuccessModel extends PartialSuccessModel implements GeneratedModel<PartialSuccessModel.PartialSuccessHolder> {
    /**
     * These listeners count in equals and hashCode only by null-ness.
     */
    private OnModelUnboundListener<TopBarPartialSuccessModel, PartialSuccessModel.PartialSuccessHolder> modelBoundListener;
    private OnModelVisibilityStateChangedListener<TopBarPartialSuccessModel, PartialSuccessModel.PartialSuccessHolder> visibilityChangedListener;
    private OnModelVisibilityChangedListener<TopBarPartialSuccessModel, PartialSuccessModel.PartialSuccessHolder> visibilityStateListener;

    @Override
    protected PartialSuccessModel.PartialSuccessHolder createNewHolder(ViewParent parent) {
        return new PartialSuccessModel.PartialSuccessHolder();
    }

    /**
     * Writes the description text; description() delegates here, so both routes behave
     * identically.
     */
    public TopBarPartialSuccessModel setDescription(String description) {
        onMutation();
        super.setDescriptionText(description);
        return this;
    }

    @Override
    public void handlePostBind(PartialSuccessModel.PartialSuccessHolder holder, int position) {
        // Post-bind check against the state recorded when the model was added. The StringLookup
        // message is reported on failure.
        super.validateStateHasNotChangedSinceAdded(StringLookup.get(3844), position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyHolder, PartialSuccessModel.PartialSuccessHolder object, int index) {
        super.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", index);
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The base addTo runs first, then addWithDebugValidation records the state that the bind
        // checks compare.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public TopBarPartialSuccessModel id(long id) {
        super.id(id);
        return this;
    }

    public TopBarPartialSuccessModel setTitle(CharSequence title) {
        // Sets only the model id from the given text. The title text is unchanged, and onMutation
        // is not called.
        super.id(title);
        return this;
    }

    /** The generated attribute setters the balance carousel chains: the id, the title and description texts. */
    @Override
    public TopBarPartialSuccessModel id(CharSequence key) {
        // The key becomes the model id through the base CharSequence id method.
        super.id(key);
        return this;
    }

    public TopBarPartialSuccessModel title(String title) {
        // Writes the title text, the same field setSubtitle writes, so whichever of the two is
        // called last wins.
        onMutation();
        super.setTitleText(title);
        return this;
    }

    public TopBarPartialSuccessModel description(String description) {
        return setDescription(description);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, PartialSuccessModel.PartialSuccessHolder object) {
        // The visibility listener is notified before the base model.
        OnModelVisibilityChangedListener<TopBarPartialSuccessModel, PartialSuccessModel.PartialSuccessHolder> listener = visibilityStateListener;
        if (listener != null) listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, PartialSuccessModel.PartialSuccessHolder object) {
        OnModelVisibilityStateChangedListener<TopBarPartialSuccessModel, PartialSuccessModel.PartialSuccessHolder> listener = visibilityChangedListener;
        if (listener != null) listener.onVisibilityStateChanged(this, object, visibilityState);
        super.onVisibilityStateChanged(visibilityState, object);
    }

    public TopBarPartialSuccessModel setSubtitle(String subtitle) {
        // Also writes the title text. After title("A") then setSubtitle("B"), the banner model
        // holds "B".
        onMutation();
        super.setTitleText(subtitle);
        return this;
    }

    @Override
    public void unbind(PartialSuccessModel.PartialSuccessHolder holder) {
        // The unbound listener runs only after the base unbind completes.
        super.unbind(holder);
        OnModelUnboundListener<TopBarPartialSuccessModel, PartialSuccessModel.PartialSuccessHolder> listener = modelBoundListener;
        if (listener != null) listener.onModelUnbound(this, holder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof TopBarPartialSuccessModel))
            return false;
        if (!super.equals(o)) return false;
        TopBarPartialSuccessModel that = (TopBarPartialSuccessModel) o;
        if ((modelBoundListener == null) != (that.modelBoundListener == null)) return false;
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null))
            return false;
        if ((visibilityStateListener == null) != (that.visibilityStateListener == null))
            return false;
        if (getTitleText() != null ? !getTitleText().equals(that.getTitleText())
                : that.getTitleText() != null) return false;
        if (getDescriptionText() != null ? !getDescriptionText().equals(that.getDescriptionText())
                : that.getDescriptionText() != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + (modelBoundListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (getTitleText() != null ? getTitleText().hashCode() : 0);
        result = 31 * result + (getDescriptionText() != null ? getDescriptionText().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "TopBarPartialSuccessModel_{"
                + "title=" + getTitleText()
                + ", description=" + getDescriptionText()
                + "}"
                + super.toString();
    }
}
