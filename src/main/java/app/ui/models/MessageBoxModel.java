/*
 * Epoxy model on top of InfoItemModel that adds chained setters, optional unbind and visibility
 * listeners, and value equality. Each setter calls onMutation before writing a superclass field.
 * addTo registers the model with debug validation, and handlePreBind and handlePostBind then check
 * that its hashCode has not changed since it was added. equals and hashCode compare the three
 * texts by value but the listeners only by presence, so swapping one listener instance for another
 * never counts as a change.
 */
package app.ui.models;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import strings.StringLookup;

public class MessageBoxModel extends InfoItemModel
        implements GeneratedModel<InfoItemModel.InfoHolder>,
                   MessageBoxModelBuilder {

    /**
     * Called from unbind after the superclass has done its own unbind work.
     */
    private com.airbnb.epoxy.OnModelUnboundListener detachListener;

    /**
     * Called before the superclass handler in onVisibilityStateChanged.
     */
    private com.airbnb.epoxy.OnModelVisibilityStateChangedListener visibilityListener;

    /**
     * Called before the superclass handler in onVisibilityChanged, with the same sizes and
     * extents.
     */
    private com.airbnb.epoxy.OnModelVisibilityChangedListener boundListener;

    public void handlePostBind(InfoItemModel.InfoHolder holder, int position) {
        // Same added-versus-bound check as handlePreBind, with its message taken from StringLookup.a.
        validateStateHasNotChangedSinceAdded(StringLookup.a(3270), position);
    }

    public void handlePreBind(EpoxyViewHolder epoxyViewHolder,
            InfoItemModel.InfoHolder holder,
            int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public MessageBoxModel id(CharSequence value, CharSequence... others) {
        super.id(value, others);
        return this;
    }

    @Override
    public MessageBoxModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * onMutation runs before the write so Epoxy can report a change made after the model was added
     * to a controller.
     */
    @Override
    public MessageBoxModel setHint(String value) {
        onMutation();
        super.setInfoText(value);
        return this;
    }

    @Override
    public MessageBoxModel setTitle(String value) {
        onMutation();
        super.setMarketingText(value);
        return this;
    }

    /**
     * Routes the value to the superclass warning text setter.
     */
    @Override
    public MessageBoxModel setWarning(String value) {
        onMutation();
        super.setWarningText(value);
        return this;
    }

    @Override
    public void onVisibilityChanged(float f, float f2, int i, int i2, InfoItemModel.InfoHolder infoHolder) {
        com.airbnb.epoxy.OnModelVisibilityChangedListener listener = this.boundListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, infoHolder, f, f2, i, i2);
        }
        super.onVisibilityChanged(f, f2, i, i2, infoHolder);
    }

    @Override
    public void onVisibilityStateChanged(int i, InfoItemModel.InfoHolder infoHolder) {
        com.airbnb.epoxy.OnModelVisibilityStateChangedListener listener = this.visibilityListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, infoHolder, i);
        }
        super.onVisibilityStateChanged(i, infoHolder);
    }

    /**
     * The listener runs only after super.unbind, so it comes after any clean-up the superclass
     * does.
     */
    @Override
    public void unbind(InfoItemModel.InfoHolder infoHolder) {
        super.unbind(infoHolder);
        com.airbnb.epoxy.OnModelUnboundListener listener = this.detachListener;
        if (listener != null) {
            listener.onModelUnbound(this, infoHolder);
        }
    }

    /**
     * super.addTo adds the model; addWithDebugValidation then records the hashCode that the pre-
     * and post-bind checks compare against.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Each new view gets a fresh holder; the parent is not needed to build it.
     */
    @Override
    protected InfoItemModel.InfoHolder createNewHolder(ViewParent parent) {
        return new InfoItemModel.InfoHolder();
    }

    /**
     * Listener fields count only as present or absent, so two models with different unbound
     * listeners but equal texts are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MessageBoxModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        MessageBoxModel that = (MessageBoxModel) o;
        if ((this.detachListener == null) != (that.detachListener == null)) {
            return false;
        }
        if ((this.visibilityListener == null) != (that.visibilityListener == null)) {
            return false;
        }
        if ((this.boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if (getInfoText() != null) {
            if (!getInfoText().equals(that.getInfoText())) {
                return false;
            }
        } else if (that.getInfoText() != null) {
            return false;
        }
        if (getWarningMessage() != null) {
            if (!getWarningMessage().equals(that.getWarningMessage())) {
                return false;
            }
        } else if (that.getWarningMessage() != null) {
            return false;
        }
        if (getMarketingText() != null) {
            if (!getMarketingText().equals(that.getMarketingText())) {
                return false;
            }
        } else if (that.getMarketingText() != null) {
            return false;
        }
        return true;
    }

    /**
     * Built in the same order as equals, with each listener adding 1 or 0. For example, with no
     * listeners and all three texts null, every slot adds 0 and the result is super.hashCode()
     * times 31 to the seventh power, wrapping on int overflow.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        // this slot always contributes zero
        result = (31 * result) + 0;
        result = (31 * result) + (detachListener != null ? 1 : 0);
        result = (31 * result) + (visibilityListener != null ? 1 : 0);
        result = (31 * result) + (boundListener != null ? 1 : 0);
        result = (31 * result) + (getInfoText() != null ? getInfoText().hashCode() : 0);
        result = (31 * result) + (getWarningMessage() != null ? getWarningMessage().hashCode() : 0);
        result = (31 * result) + (getMarketingText() != null ? getMarketingText().hashCode() : 0);
        return result;
    }

    /**
     * Lists the three texts read through the getters, followed by the superclass text.
     */
    @Override
    public String toString() {
        return "MessageBoxModel_{" +
                "infoText=" + getInfoText() +
                ", warningText=" + getWarningMessage() +
                ", marketingText=" + getMarketingText() +
                "}" +
                super.toString();
    }
}
