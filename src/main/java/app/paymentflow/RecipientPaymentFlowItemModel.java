/*
 * Describes one recipient row for an Epoxy list on top of RecipientItemBase. Each chainable setter
 * calls onMutation and then stores its value through the base update methods or fields. addTo
 * registers the model, the pre-bind and post-bind hooks check that nothing changed after it was
 * added, and the unbind and visibility callbacks forward to optional listeners. equals and
 * hashCode cover every shown value, including the icon, the avatar and whether a click listener is
 * present.
 */
package app.paymentflow;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import no.mivarex.minbank.core.customviews.AvatarView;

import strings.StringLookup;

public class RecipientPaymentFlowItemModel extends RecipientItemBase implements GeneratedModel, RecipientPaymentFlowModelBuilder {

    /**
     * Calls the superclass first, then addWithDebugValidation with the same controller; keep this order.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * These are optional listeners. equals and hashCode compare only whether each one is set.
     */
    private OnModelUnboundListener unbindListener;
    private OnModelVisibilityStateChangedListener visibilityStateListener;
    private OnModelVisibilityChangedListener visibilityListener;

    @Override
    public void unbindViews(RecipientItemHolder object) {
        // The base unbindViews clears the click listener before the unbind listener is told about
        // the holder.
        super.unbindViews(object);
        if (unbindListener != null) {
            unbindListener.onModelUnbound(this, object);
        }
    }

    @Override
    public void unbind(Object object) {
        // The untyped holder is cast to RecipientItemHolder. Any other holder type fails the cast.
        unbindViews((RecipientItemHolder) object);
    }

    /**
     * The listener runs before the base onVisibilityChanged, and both overloads below lead here.
     */
    public void notifyVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, RecipientItemHolder object) {
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object object) {
        notifyVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (RecipientItemHolder) object);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, EpoxyHolder holder) {
        notifyVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (RecipientItemHolder) holder);
    }

    /**
     * The state listener runs before the base onVisibilityStateChanged, in the same order as
     * notifyVisibilityChanged.
     */
    public void notifyVisibilityStateChanged(int visibilityState, RecipientItemHolder object) {
        if (visibilityStateListener != null) {
            visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, Object object) {
        notifyVisibilityStateChanged(visibilityState, (RecipientItemHolder) object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, EpoxyHolder holder) {
        notifyVisibilityStateChanged(visibilityState, (RecipientItemHolder) holder);
    }

    public void reportUnboundHolder(RecipientItemHolder holder, int position) {
        // This runs after binding. It reports, at the given position, any change to the model's
        // state since addTo.
        validateStateHasNotChangedSinceAdded(StringLookup.a(11761), position);
    }

    @Override
    public void handlePostBind(Object object, int position) {
        reportUnboundHolder((RecipientItemHolder) object, position);
    }

    public void reportModelChangedDuringBind(EpoxyViewHolder epoxyHolder, RecipientItemHolder holder, int position) {
        // This runs before binding. It catches setters that ran between addTo and the bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyHolder, Object object, int position) {
        reportModelChangedDuringBind(epoxyHolder, (RecipientItemHolder) object, position);
    }

    /**
     * The checks run in a fixed order: reference, type, superclass, listener presence, then
     * displayed values. For example, two rows with the same title, icon and avatar are equal even
     * if their non-null onClickListener instances differ. A row with no click listener differs
     * from one that has a listener.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RecipientPaymentFlowItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        RecipientPaymentFlowItemModel that = (RecipientPaymentFlowItemModel) o;
        if ((unbindListener == null) != (that.unbindListener == null)) {
            return false;
        }
        if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
            return false;
        }
        if ((visibilityListener == null) != (that.visibilityListener == null)) {
            return false;
        }
        if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
            return false;
        }
        if (getSubtitle() != null ? !getSubtitle().equals(that.getSubtitle()) : that.getSubtitle() != null) {
            return false;
        }
        if (getValidationError() != null ? !getValidationError().equals(that.getValidationError()) : that.getValidationError() != null) {
            return false;
        }
        if (getIconRes() != that.getIconRes()) {
            return false;
        }
        if (getAvatar() != null ? !getAvatar().equals(that.getAvatar()) : that.getAvatar() != null) {
            return false;
        }
        if ((onClickListener == null) != (that.onClickListener == null)) {
            return false;
        }
        if (hintEnabled != that.hintEnabled) {
            return false;
        }
        if (getContentDescription() != null ? !getContentDescription().equals(that.getContentDescription()) : that.getContentDescription() != null) {
            return false;
        }
        if (getHint() != null ? !getHint().equals(that.getHint()) : that.getHint() != null) {
            return false;
        }
        return true;
    }

    /**
     * This follows equals term by term. The icon id is added as a raw int, for example 31*r +
     * iconRes, while each listener adds only 1 or 0.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + (unbindListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        result = 31 * result + (getSubtitle() != null ? getSubtitle().hashCode() : 0);
        result = 31 * result + (getValidationError() != null ? getValidationError().hashCode() : 0);
        result = 31 * result + getIconRes();
        result = 31 * result + (getAvatar() != null ? getAvatar().hashCode() : 0);
        result = 31 * result + (onClickListener != null ? 1 : 0);
        result = 31 * result + (hintEnabled ? 1 : 0);
        result = 31 * result + (getContentDescription() != null ? getContentDescription().hashCode() : 0);
        result = 31 * result + (getHint() != null ? getHint().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Unlike equals, this prints the onClickListener instance itself rather than just whether
        // it is present.
        return "RecipientPaymentFlowItemModel_{" +
                "title=" + getTitle() +
                ", subtitle=" + getSubtitle() +
                ", validationError=" + getValidationError() +
                ", icon=" + getIconRes() +
                ", avatar=" + getAvatar() +
                ", onClickListener=" + onClickListener +
                ", isEditable=" + hintEnabled +
                ", accessibilityText=" + getContentDescription() +
                ", accessibilityActionHint=" + getHint() +
                "}" + super.toString();
    }

    @Override
    protected RecipientItemHolder createNewHolder(ViewParent parent) {
        // The parent is ignored, and each call returns a new, still unbound RecipientItemHolder.
        return new RecipientItemHolder();
    }

    @Override
    public RecipientPaymentFlowItemModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public RecipientPaymentFlowItemModel setAccessibilityText(String accessibilityText) {
        // This calls onMutation before storing the text as the base content description.
        onMutation();
        super.setContentDescription(accessibilityText);
        return this;
    }

    /**
     * Every setter calls onMutation() before it changes any state; keep that call first in any new setter.
     */
    @Override
    public RecipientPaymentFlowItemModel setTitle(String title) {
        onMutation();
        // The value is stored through updateTitle. Null is accepted and makes the bound row show
        // the placeholder title.
        super.updateTitle(title);
        return this;
    }

    @Override
    public RecipientPaymentFlowItemModel setSubtitle(String subtitle) {
        onMutation();
        super.updateSubtitle(subtitle);
        return this;
    }

    @Override
    public RecipientPaymentFlowItemModel setValidationError(Integer validationError) {
        onMutation();
        // This takes a string resource id or null. Null hides the error footer when the row is
        // bound.
        super.updateValidationError(validationError);
        return this;
    }

    @Override
    public RecipientPaymentFlowItemModel setIconRes(int iconRes) {
        onMutation();
        super.updateIconRes(iconRes);
        return this;
    }

    @Override
    public RecipientPaymentFlowItemModel setAvatar(AvatarView.Avatar avatar) {
        onMutation();
        // A non-null avatar overrides the icon resource when the row is bound.
        super.updateAvatar(avatar);
        return this;
    }

    @Override
    public RecipientPaymentFlowItemModel setOnClickListener(View.OnClickListener onClickListener) {
        onMutation();
        // The listener is stored directly in the base field. It must be non-null before an
        // editable row is bound, or the row's getOnClickListener call throws.
        this.onClickListener = onClickListener;
        return this;
    }

    @Override
    public RecipientPaymentFlowItemModel setEditable(boolean isEditable) {
        onMutation();
        // The editable flag is stored in hintEnabled, which selects the enabled or disabled style
        // at bind time.
        this.hintEnabled = isEditable;
        return this;
    }

    @Override
    public RecipientPaymentFlowItemModel setDescription(String description) {
        onMutation();
        // This writes the same hint as setAccessibilityActionHint, so whichever of the two runs
        // last decides the value.
        super.setHint(description);
        return this;
    }

    @Override
    public RecipientPaymentFlowItemModel setAccessibilityActionHint(String accessibilityActionHint) {
        onMutation();
        super.setHint(accessibilityActionHint);
        return this;
    }
}
