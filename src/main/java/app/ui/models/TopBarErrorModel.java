/*
 * Chained builders set the message, the button text and the click callback, each calling
 * onMutation before the inherited setter, and setIdentifier forwards to id. addTo records the
 * model for Epoxy's debug validation, and handlePreBind and handlePostBind then check that its
 * hashCode is unchanged. equals and hashCode compare the texts by value and the callback and
 * listeners by presence. Unbind and visibility calls from either holder overload are cast to
 * ErrorHolder and reach the notify methods, which call any set listener before the superclass.
 */
package app.ui.models;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import strings.StringLookup;

/**
 * Epoxy model for the top bar error, showing a message and a button.
 */
public class TopBarErrorModel extends TopBarErrorBaseModel implements GeneratedModel {

    /**
     * Optional Epoxy listeners; only whether each one is set affects equals and hashCode.
     */
    private OnModelUnboundListener unbindListener;
    private OnModelVisibilityStateChangedListener visibilityStateListener;
    private OnModelVisibilityChangedListener visibilityListener;

    /**
     * Stored through setMessageText; equals, hashCode and toString read it back with
     * getMessageText.
     */
    public TopBarErrorModel setMessage(String message) {
        onMutation();
        super.setMessageText(message);
        return this;
    }

    public TopBarErrorModel buttonText(String buttonText) {
        onMutation();
        super.setButtonText(buttonText);
        return this;
    }

    /**
     * Sets the click callback for the error model.
     *
     * @param buttonCallback The click callback to set.
     * @return The updated TopBarErrorModel instance.
     */
    public TopBarErrorModel setOnButtonClick(Function0<Unit> buttonCallback) {
        // onMutation runs first, so a callback set after the model was added can be caught by
        // debug validation.
        onMutation();
        super.setClickCallback(buttonCallback);
        return this;
    }

    /**
     * Both id overloads only narrow the return type so that chains stay on this class.
     */
    @Override
    public TopBarErrorModel id(long id) {
        super.id(id);
        return this;
    }

    public TopBarErrorModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    /** The name the balance carousel gives {@link #id(CharSequence)}. */
    public TopBarErrorModel setIdentifier(CharSequence key) {
        return id(key);
    }

    /**
     * Runs super.addTo first, then addWithDebugValidation records the hashCode that the bind-time
     * checks compare with.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * The superclass cleanup runs before unbindListener is told.
     */
    @Override
    public void unbindViews(ErrorHolder object) {
        super.unbindViews(object);
        if (unbindListener != null) {
            unbindListener.onModelUnbound(this, object);
        }
    }

    /**
     * parent is not used; Epoxy gives the empty holder its view afterwards.
     */
    @Override
    protected TopBarErrorBaseModel.ErrorHolder createNewHolder(ViewParent parent) {
        return new TopBarErrorBaseModel.ErrorHolder();
    }

    /**
     * After binding, throws if hashCode has moved since addTo, using the looked-up text as the
     * message.
     */
    @Override
    public void handlePostBind(Object object, int position) {
        bindMissingModelError((TopBarErrorBaseModel.ErrorHolder)object,position);
    }

    public void bindMissingModelError(TopBarErrorBaseModel.ErrorHolder holder, int position) {
        validateStateHasNotChangedSinceAdded(StringLookup.get(2911), position);
    }

    /**
     * Before binding, runs the same check with a literal message.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object holderC, int position) {
        bindChangedModelError(epoxyViewHolder, (TopBarErrorBaseModel.ErrorHolder)holderC, position);
    }

    public void bindChangedModelError(EpoxyViewHolder epoxyViewHolder, TopBarErrorBaseModel.ErrorHolder holderCC, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * For example, two otherwise alike models, one with a callback and one without, are unequal,
     * while two with different callbacks are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TopBarErrorModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        TopBarErrorModel that = (TopBarErrorModel) o;
        if ((unbindListener == null) != (that.unbindListener == null)) {
            return false;
        }
        if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
            return false;
        }
        if ((visibilityListener == null) != (that.visibilityListener == null)) {
            return false;
        }
        if (getMessageText() != null ? !getMessageText().equals(that.getMessageText()) : that.getMessageText() != null) {
            return false;
        }
        if (getButtonText() != null ? !getButtonText().equals(that.getButtonText()) : that.getButtonText() != null) {
            return false;
        }
        return (getClickCallback() == null) == (that.getClickCallback() == null);
    }

    /**
     * Takes the same steps as equals, so models equal there share a hash; a null text adds 0 at
     * its step.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (0);
        result = 31 * result + (unbindListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        result = 31 * result + (getMessageText() != null ? getMessageText().hashCode() : 0);
        result = 31 * result + (getButtonText() != null ? getButtonText().hashCode() : 0);
        result = 31 * result + (getClickCallback() != null ? 1 : 0);
        return result;
    }

    /**
     * Calls the listener first, then the superclass handler.
     */
    public void notifyVisibilityChangedAt(int changedState, TopBarErrorBaseModel.ErrorHolder holder) {
        if (visibilityStateListener != null) {
            visibilityStateListener.onVisibilityStateChanged(this, holder, changedState);
        }
        super.onVisibilityStateChanged(changedState, holder);
    }

    /**
     * Same order for the percentages and pixel sizes.
     */
    public void notifyVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, TopBarErrorBaseModel.ErrorHolder holder) {
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    /**
     * Shows the texts only; the callback and listeners are left out.
     */
    @Override
    public String toString() {
        return "TopBarErrorModel_{" +
                "message=" + getMessageText() +
                ", buttonText=" + getButtonText() +
                "}" + super.toString();
    }

    /**
     * Both onVisibilityChanged overloads reach one notify method; the cast throws
     * ClassCastException for a holder that is not an ErrorHolder.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object holder) {
        notifyVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (TopBarErrorBaseModel.ErrorHolder)holder);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, EpoxyHolder holder) {
        notifyVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (TopBarErrorBaseModel.ErrorHolder)holder);
    }

    /**
     * State changes take the same route through notifyVisibilityChangedAt.
     */
    @Override
    public void onVisibilityStateChanged(int changedState, Object holder) {
        notifyVisibilityChangedAt(changedState, (TopBarErrorBaseModel.ErrorHolder)holder);
    }

    @Override
    public void onVisibilityStateChanged(int changedState, EpoxyHolder holder) {
        notifyVisibilityChangedAt(changedState, (TopBarErrorBaseModel.ErrorHolder)holder);
    }

    /**
     * Casts to ErrorHolder and routes through unbindViews so that unbindListener fires.
     */
    @Override
    public void unbind(Object holder) {
        unbindViews((TopBarErrorBaseModel.ErrorHolder)holder);
    }
}
