/*
 * Epoxy model for a card header row. Its fluent setters fill the base-class fields and return the
 * model for chaining. Bind, unbind and visibility callbacks come in through the untyped overloads,
 * are cast to the base Holder, and go to any set listener and then the base class. With Epoxy
 * debug validation on, the hash taken when the model is added is checked before and after binding,
 * so a field change after adding throws.
 */
package app.epoxy;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.jvm.functions.Function0;

import strings.StringLookup;

/**
 * Generated-style builder over the header base. The fluent setters headerText, rightText,
 * showBottomSeparator and setListenerModel each call onMutation before writing.
 */
public class CardContentHeaderModel
extends CardContentHeaderModelBase
implements GeneratedModel {
    /**
     * Optional Epoxy callbacks; equals and hashCode only look at whether each one is set.
     */
    private OnModelUnboundListener boundListener;
    private OnModelVisibilityStateChangedListener visibilityListener;
    private OnModelVisibilityChangedListener visibilityStateListener;

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        // super.addTo adds the model, then addWithDebugValidation records the add-time hash used
        // by the bind checks.
        super.addTo(controller);
        this.addWithDebugValidation(controller);
    }

    @Override
    public void unbindHolder(CardContentHeaderModelBase.Holder holder) {
        super.unbindHolder(holder);
        // Runs after the base class has removed the row's click handling.
        OnModelUnboundListener listener = this.boundListener;
        if (listener != null) {
            listener.onModelUnbound(this, holder);
        }
    }

    /**
     * A non-null listener makes bindClick show the chevron and wire the row click.
     */
    public CardContentHeaderModel setListenerModel(Function0 listener) {
        this.onMutation();
        super.setListener(listener);
        return this;
    }

    @Override
    protected CardContentHeaderModelBase.Holder createNewHolder(ViewParent parent) {
        return new CardContentHeaderModelBase.Holder();
    }

    public void bindWithPosition(CardContentHeaderModelBase.Holder holder, int position) {
        // Runs after bind and throws if the hash no longer matches the one recorded when the model
        // was added.
        validateStateHasNotChangedSinceAdded(StringLookup.get(13003), position);
    }

    public void validateBind(EpoxyViewHolder viewHolder, CardContentHeaderModelBase.Holder previouslyBoundModel, int position) {
        // Runs before bind with the same hash check, so a change between adding and binding is
        // reported before the row is touched.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public CardContentHeaderModel headerText(String headerText) {
        this.onMutation();
        this.headerText = headerText;
        return this;
    }

    @Override
    public CardContentHeaderModel id(long id) {
        super.id(id);
        return this;
    }

    public CardContentHeaderModel setRightTextSequence(CharSequence rightTextSequence) {
        // Passes the sequence to Epoxy's id(CharSequence), which derives the model id from it.
        super.id(rightTextSequence);
        return this;
    }

    public void onVisibilityStateChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeightPx, int visibleWidthPx, CardContentHeaderModelBase.Holder holder) {
        // The listener, if set, sees the visibility values first, then the base model handles
        // them.
        OnModelVisibilityChangedListener listener = this.visibilityStateListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeightPx, visibleWidthPx);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeightPx, visibleWidthPx, holder);
    }

    public void onVisibilityChanged(int visibilityPercentage, CardContentHeaderModelBase.Holder holder) {
        OnModelVisibilityStateChangedListener listener = this.visibilityListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, holder, visibilityPercentage);
        }
        super.onVisibilityStateChanged(visibilityPercentage, holder);
    }

    public CardContentHeaderModel rightText(String rightText) {
        this.onMutation();
        this.rightText = rightText;
        return this;
    }

    public CardContentHeaderModel showBottomSeparator(boolean showBottomSeparator) {
        this.onMutation();
        super.setShowBottomSeparator(showBottomSeparator);
        return this;
    }

    @Override
    public void handlePostBind(Object object, int position) {
        this.bindWithPosition((CardContentHeaderModelBase.Holder) object, position);
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof CardContentHeaderModel)) {
            return false;
        }
        if (!super.equals(object)) {
            return false;
        }
        CardContentHeaderModel core = (CardContentHeaderModel) object;
        core.getClass();
        // Listeners count only by presence, so swapping one lambda for another with the same texts
        // and separator leaves the models equal, and Epoxy's diff sees no change.
        if ((this.boundListener == null) != (core.boundListener == null)) {
            return false;
        }
        if ((this.visibilityListener == null) != (core.visibilityListener == null)) {
            return false;
        }
        if ((this.visibilityStateListener == null) != (core.visibilityStateListener == null)) {
            return false;
        }
        String headerText = this.headerText;
        // Null-safe comparison: two null texts are equal, while a null and a non-null text are
        // not.
        if (headerText != null ? !headerText.equals(core.headerText) : core.headerText != null) {
            return false;
        }
        String rightText = this.rightText;
        if (rightText != null ? !rightText.equals(core.rightText) : core.rightText != null) {
            return false;
        }
        if (this.getShowBottomSeparator() != core.getShowBottomSeparator()) {
            return false;
        }
        return (this.getListener() == null) == (core.getListener() == null);
    }

    @Override
    public int hashCode() {
        int n = super.hashCode();
        n = 31 * n + 0;
        // Each term matches a check in equals, with a listener adding only 1 or 0, so equal models
        // always get the same hash.
        n = 31 * n + (this.boundListener != null ? 1 : 0);
        n = 31 * n + (this.visibilityListener != null ? 1 : 0);
        n = 31 * n + (this.visibilityStateListener != null ? 1 : 0);
        n = 31 * n + (this.headerText != null ? this.headerText.hashCode() : 0);
        n = 31 * n + (this.rightText != null ? this.rightText.hashCode() : 0);
        n = 31 * n + (this.getShowBottomSeparator() ? 1 : 0);
        n = 31 * n + (this.getListener() != null ? 1 : 0);
        return n;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeightPx, int visibleWidthPx, Object object) {
        // Each untyped overload casts to the base Holder, so a holder of any other type fails with
        // ClassCastException.
        this.onVisibilityStateChanged(percentVisibleHeight, percentVisibleWidth, visibleHeightPx, visibleWidthPx, (CardContentHeaderModelBase.Holder) object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityPercentage, Object object) {
        this.onVisibilityChanged(visibilityPercentage, (CardContentHeaderModelBase.Holder) object);
    }

    @Override
    public void unbind(Object object) {
        this.unbindHolder((CardContentHeaderModelBase.Holder) object);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object object, int position) {
        this.validateBind(viewHolder, (CardContentHeaderModelBase.Holder) object, position);
    }

    @Override
    public String toString() {
        // Lists the three content fields, then appends the base model's own description.
        return "CardContentHeaderModel_{headerText=" + this.headerText + ", rightText=" + this.rightText + ", showBottomSeparator=" + this.getShowBottomSeparator() + "}" + super.toString();
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeightPx, int visibleWidthPx, com.airbnb.epoxy.EpoxyHolder holder) {
        this.onVisibilityStateChanged(percentVisibleHeight, percentVisibleWidth, visibleHeightPx, visibleWidthPx, (CardContentHeaderModelBase.Holder) holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityPercentage, com.airbnb.epoxy.EpoxyHolder holder) {
        this.onVisibilityChanged(visibilityPercentage, (CardContentHeaderModelBase.Holder) holder);
    }
}
