/*
 * Generated-model subclass of InfoCardModel that adds chainable setters, Epoxy's bind-time state
 * checks, listener dispatch and equality. Each setter calls onMutation and then stores its
 * argument through a parent setter with another name, such as setEnabled through setShowActionIcon
 * and setActionHint through setButtonText. handlePreBind and handlePostBind both end in
 * validateStateHasNotChangedSinceAdded. Visibility events notify the optional listener before the
 * parent, and unbind passes through notifyBound. equals and hashCode compare the text, icon and
 * flag by value, but the action, links and listeners only by presence.
 */
package app.ui.models;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;

import java.util.List;

import strings.StringLookup;

public class InfoCardModel_ extends InfoCardModel
		implements com.airbnb.epoxy.GeneratedModel, ActionBuilder {
    /**
     * Invoked only in notifyBound, after super.unbind. In equals and hashCode only its presence
     * counts.
     */
    private com.airbnb.epoxy.OnModelUnboundListener boundListener;
    private com.airbnb.epoxy.OnModelVisibilityStateChangedListener visibilityStateChangedListener;
    private com.airbnb.epoxy.OnModelVisibilityChangedListener visibilityChangedListener;

    @Override
    public void addTo(EpoxyController diffHelper) {
        super.addTo(diffHelper);
        // addWithDebugValidation runs after the parent's addTo, on the same controller.
        addWithDebugValidation(diffHelper);
    }

    @Override
    public InfoCardModel_ setAction(kotlin.jvm.functions.Function0 action) {
        // onMutation comes before the change, which lets Epoxy's debug validation flag a model
        // edited after it was added.
        onMutation();
        super.setAction2(action);
        return this;
    }

    @Override
    public InfoCardModel_ setActionHint(String buttonText) {
        onMutation();
        super.setButtonText(buttonText);
        return this;
    }

    @Override
    protected CardHolder createNewHolder(ViewParent parent) {
        // Returns a new holder on every call and does not read parent.
        return new CardHolder();
    }

    @Override
    public InfoCardModel_ setDescription(String description) {
        onMutation();
        super.setDescription5(description);
        return this;
    }

    @Override
    public InfoCardModel_ setEnabled(boolean showActionIcon) {
        // The boolean is stored as the show-action-icon flag, which equals and hashCode compare by
        // value.
        onMutation();
        super.setShowActionIcon(showActionIcon);
        return this;
    }

    /**
     * The holder is not read. Only the looked-up string and position reach validateStateHasNotChangedSinceAdded.
     */
    public void bindHolder(CardHolder holder, int position) {
        validateStateHasNotChangedSinceAdded(StringLookup.get(5033), position);
    }

    @Override
    public void handlePostBind(Object _dataBindingModel, int position) {
        // The cast throws ClassCastException unless the object is a CardHolder.
        bindHolder((CardHolder) _dataBindingModel, position);
    }

    public void throwIfModelChanged(com.airbnb.epoxy.EpoxyViewHolder holder, CardHolder previouslyBoundModel, int position) {
        // Only position and the fixed message are used; holder and previouslyBoundModel are not
        // read.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public InfoCardModel_ setIconRes(Integer iconRes) {
        onMutation();
        super.setIconRes3(iconRes);
        return this;
    }

    @Override
    public InfoCardModel_ id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Like id(long), this calls no onMutation and only forwards the key to the parent's id.
     */
    @Override
    public InfoCardModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * When set, the listener gets this model and the holder first; the parent's
     * onVisibilityChanged then runs in every case.
     */
    public void handleVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalVisibleHeight, int totalVisibleWidth, CardHolder holder) {
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, totalVisibleHeight, totalVisibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalVisibleHeight, totalVisibleWidth, holder);
    }

    public void handleVisibilityStateChanged(int visibilityState, CardHolder holder) {
        if (visibilityStateChangedListener != null) {
            visibilityStateChangedListener.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public boolean equals(Object _other) {
        // Order of checks: identity, type, the parent's equals, listener presence, then the card's
        // own fields.
        if (_other == this) {
            return true;
        }
        if (!(_other instanceof InfoCardModel_)) {
            return false;
        }
        if (!super.equals(_other)) {
            return false;
        }
        InfoCardModel_ that = (InfoCardModel_) _other;
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
            return false;
        }
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        if (getIconRes() != null ? !getIconRes().equals(that.getIconRes()) : that.getIconRes() != null) {
            return false;
        }
        if (getButtonText() != null ? !getButtonText().equals(that.getButtonText()) : that.getButtonText() != null) {
            return false;
        }
        // The action is compared only by presence, so two different non-null functions count as
        // equal here.
        if ((getAction() == null) != (that.getAction() == null)) {
            return false;
        }
        // This is a primitive flag, so plain inequality is enough.
        if (isShowActionIcon() != that.isShowActionIcon()) {
            return false;
        }
        if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
            return false;
        }
        if (getDescription() != null ? !getDescription().equals(that.getDescription()) : that.getDescription() != null) {
            return false;
        }
        // Links are compared only by being null or not. Lists [a] and [b] count as equal, and so
        // do an empty list and a full one.
        return (getLinks() == null) == (that.getLinks() == null);
    }

    @Override
    public InfoCardModel_ setLinks(List links) {
        onMutation();
        super.setLinks2(links);
        return this;
    }

    @Override
    public InfoCardModel_ setTitle(String title) {
        onMutation();
        super.setTitle6(title);
        return this;
    }

    /**
     * super.unbind runs first, then the optional bound listener; unbind routes here.
     */
    public void notifyBound(CardHolder holder) {
        super.unbind(holder);
        if (boundListener != null) {
            boundListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public int hashCode() {
        // Follows equals: values hash by content, while action, links and listeners add 1 or 0.
        // With nothing set and showActionIcon false, each of the eleven steps multiplies by 31 and
        // adds 0, giving super.hashCode() times 31 to the eleventh power, wrapped to int.
        int _result = super.hashCode();
        _result = 31 * _result + 0;
        _result = 31 * _result + (boundListener != null ? 1 : 0);
        _result = 31 * _result + (visibilityStateChangedListener != null ? 1 : 0);
        _result = 31 * _result + (visibilityChangedListener != null ? 1 : 0);
        _result = 31 * _result + (getIconRes() != null ? getIconRes().hashCode() : 0);
        _result = 31 * _result + (getButtonText() != null ? getButtonText().hashCode() : 0);
        _result = 31 * _result + (getAction() != null ? 1 : 0);
        _result = 31 * _result + (isShowActionIcon() ? 1 : 0);
        _result = 31 * _result + (getTitle() != null ? getTitle().hashCode() : 0);
        _result = 31 * _result + (getDescription() != null ? getDescription().hashCode() : 0);
        _result = 31 * _result + (getLinks() != null ? 1 : 0);
        return _result;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalVisibleHeight, int totalVisibleWidth, Object previouslyBoundModel) {
        // The untyped overloads cast to CardHolder and go through the same handlers as the typed
        // overloads.
        handleVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalVisibleHeight, totalVisibleWidth, (CardHolder) previouslyBoundModel);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, Object previouslyBoundModel) {
        handleVisibilityStateChanged(visibilityState, (CardHolder) previouslyBoundModel);
    }

    @Override
    public void unbind(Object holder) {
        // Routes to notifyBound, which runs the parent's unbind before the listener.
        notifyBound((CardHolder) holder);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, Object previouslyBoundModel, int position) {
        throwIfModelChanged(holder, (CardHolder) previouslyBoundModel, position);
    }

    @Override
    public String toString() {
        // Prints the six value fields, not the action or the listeners, and appends the parent's
        // toString.
        return "InfoCardModel_{" +
                "icon=" + getIconRes() +
                ", buttonText=" + getButtonText() +
                ", externalLinkButton=" + isShowActionIcon() +
                ", title=" + getTitle() +
                ", description=" + getDescription() +
                ", spanModels=" + getLinks() +
                "}" +
                super.toString();
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalVisibleHeight, int totalVisibleWidth, com.airbnb.epoxy.EpoxyHolder holder) {
        handleVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalVisibleHeight, totalVisibleWidth, (CardHolder) holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, com.airbnb.epoxy.EpoxyHolder holder) {
        handleVisibilityStateChanged(visibilityState, (CardHolder) holder);
    }
}
