/*
 * An Epoxy model over SummaryItemModel's fields, filled through the SummaryTextModelBuilder
 * methods. Each text builder calls onMutation and then stores its value through a differently
 * named parent setter. addTo records the model's state, so the pre-bind and post-bind checks can
 * catch later changes. equals, hashCode and toString cover the five texts, and equals and hashCode
 * also cover whether each listener is set. The visibility and unbind callbacks pass events on to
 * optional listeners around the parent's own handling.
 */
package app.ui.models;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import strings.StringLookup;

public class SummaryTextModel extends SummaryItemModel implements GeneratedModel<SummaryItemModel.Holder>, SummaryTextModelBuilder {

    @SuppressWarnings("rawtypes")
    private com.airbnb.epoxy.OnModelUnboundListener boundListener_epoxyGeneratedModel;
    @SuppressWarnings("rawtypes")
    private com.airbnb.epoxy.OnModelVisibilityChangedListener visibilityListener_epoxyGeneratedModel;
    @SuppressWarnings("rawtypes")
    private com.airbnb.epoxy.OnModelVisibilityStateChangedListener visibilityStateListener_epoxyGeneratedModel;

    /**
     * Builder names map to parent setters: label sets the title, value the description, subtitle
     * the content description, caption the top footer and iconDescription the bottom footer.
     */
    @Override
    public SummaryTextModel label(String value) {
        // onMutation runs before the change so that Epoxy can reject a change to a model already
        // added to a controller.
        onMutation();
        super.setTitle(value);
        return this;
    }

    @Override
    public SummaryTextModel value(String value) {
        onMutation();
        super.setDescription(value);
        return this;
    }

    @Override
    public SummaryTextModel subtitle(String value) {
        onMutation();
        super.setContentDescription(value);
        return this;
    }

    @Override
    public SummaryTextModel caption(String value) {
        onMutation();
        super.setFooterTop(value);
        return this;
    }

    @Override
    public SummaryTextModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Sets the model id from first and formatArgs through super.id; no text field is stored.
     */
    @Override
    public SummaryTextModel text(CharSequence first, CharSequence... formatArgs) {
        super.id(first, formatArgs);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // addWithDebugValidation runs after super.addTo and records the model's state, which
        // handlePreBind and handlePostBind later compare against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public SummaryTextModel iconDescription(String value) {
        onMutation();
        super.setFooterBottom(value);
        return this;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder viewHolder, final Holder holder, int position) {
        // Throws if any field used in the state check changed between addTo and this bind at the
        // given position.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final Holder holder, int position) {
        validateStateHasNotChangedSinceAdded(StringLookup.lookup(6291), position);
    }

    @Override
    protected Holder createNewHolder(ViewParent parent) {
        return new Holder();
    }

    @Override
    @SuppressWarnings({"unchecked", "EqualsReplaceableByObjectsCall"})
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SummaryTextModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SummaryTextModel that = (SummaryTextModel) o;
        if ((boundListener_epoxyGeneratedModel == null) != (that.boundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((visibilityStateListener_epoxyGeneratedModel == null) != (that.visibilityStateListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((visibilityListener_epoxyGeneratedModel == null) != (that.visibilityListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
            return false;
        }
        if (getDescription() != null ? !getDescription().equals(that.getDescription()) : that.getDescription() != null) {
            return false;
        }
        if (getContentDescription() != null ? !getContentDescription().equals(that.getContentDescription()) : that.getContentDescription() != null) {
            return false;
        }
        if (getFooterTop() != null ? !getFooterTop().equals(that.getFooterTop()) : that.getFooterTop() != null) {
            return false;
        }
        if (getFooterBottom() != null ? !getFooterBottom().equals(that.getFooterBottom()) : that.getFooterBottom() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals field by field so that equal models hash alike. The + 0 leaves the value
        // unchanged after the multiply, and each listener adds 1 when set, so with only the bound
        // listener set, that 1 is multiplied by 31 once for each of the seven later steps.
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + (boundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (visibilityListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        result = 31 * result + (getDescription() != null ? getDescription().hashCode() : 0);
        result = 31 * result + (getContentDescription() != null ? getContentDescription().hashCode() : 0);
        result = 31 * result + (getFooterTop() != null ? getFooterTop().hashCode() : 0);
        result = 31 * result + (getFooterBottom() != null ? getFooterBottom().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Labels differ from accessor names: the content description prints as
        // descriptionAccessibilityText and the footers print as footerTopText and
        // footerBottomText.
        return "SummaryTextModel_{"
                + "title=" + getTitle()
                + ", description=" + getDescription()
                + ", descriptionAccessibilityText=" + getContentDescription()
                + ", footerTopText=" + getFooterTop()
                + ", footerBottomText=" + getFooterBottom()
                + "}"
                + super.toString();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onVisibilityStateChanged(int visibilityState, Holder holder) {
        // A set listener runs before the parent's handling, and the same order holds in
        // onVisibilityChanged below.
        if (visibilityStateListener_epoxyGeneratedModel != null) {
            visibilityStateListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalViewHeight, int totalViewWidth, Holder holder) {
        if (visibilityListener_epoxyGeneratedModel != null) {
            visibilityListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, holder);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void unbind(Holder holder) {
        // The parent unbinds first, so the listener is called only after the parent's unbind has
        // returned.
        super.unbind(holder);
        if (boundListener_epoxyGeneratedModel != null) {
            boundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }

    }

}
