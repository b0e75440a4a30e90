/*
 * Concrete Epoxy model over LoyaltyProgramModel that adds fluent setters, listener dispatch and
 * debug validation. Each mutating setter calls onMutation before it writes state through the
 * superclass's update methods, and the finished model joins a controller through addTo. Binding
 * itself is done by LoyaltyProgramModel's bind; the pre-bind and post-bind hooks here only check
 * that the model has not changed since it was added. Visibility callbacks arrive through several
 * overloads that all lead into the two dispatch methods.
 */
package ui.models;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.jvm.functions.Function0;

import strings.StringLookup;

public class CenteredTextWithImageModel extends LoyaltyProgramModel implements GeneratedModel, LoyaltyProgramModelBuilder {
    /**
     * The three listener fields count only by presence in equals and hashCode, never by identity.
     */
    private OnModelUnboundListener unboundListener;
    private OnModelVisibilityStateChangedListener visibilityStateChangedListener;
    private OnModelVisibilityChangedListener visibilityChangedListener;

    /**
     * Registers with the controller first, then runs Epoxy's debug validation for the newly added
     * model, which the later state checks depend on.
     */
    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    /**
     * The superclass removes the row's click listener before the unbound listener, if any, is
     * notified.
     */
    @Override
    public void unbind(LoyaltyProgramModel.LoyaltyProgramHolder loyaltyProgramHolder) {
        super.unbind(loyaltyProgramHolder);
        OnModelUnboundListener onModelUnboundListener = this.unboundListener;
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, loyaltyProgramHolder);
        }
    }

    /**
     * onMutation runs before the change, as Epoxy requires for any change to a model's state; the
     * value itself is stored by the superclass.
     */
    @Override
    public CenteredTextWithImageModel setOnClickAction(Function0 clickListener) {
        onMutation();
        super.updateOnClickAction(clickListener);
        return this;
    }

    @Override
    public CenteredTextWithImageModel setContentDescription(String contentDescription) {
        onMutation();
        super.updateContentDescription(contentDescription);
        return this;
    }

    /**
     * Returns an empty holder; its binding is filled in later by bindView when Epoxy attaches a
     * view.
     */
    @Override
    protected LoyaltyProgramModel.LoyaltyProgramHolder createNewHolder(ViewParent viewParent) {
        return new LoyaltyProgramModel.LoyaltyProgramHolder();
    }

    @Override
    public CenteredTextWithImageModel setDrawableRes(Integer drawableRes) {
        onMutation();
        super.updateDrawableRes(drawableRes);
        return this;
    }

    /**
     * Post-bind hook: it binds nothing and only checks that the model's state is unchanged since
     * it was added, using the position in the error.
     */
    public void bindHolder(LoyaltyProgramModel.LoyaltyProgramHolder loyaltyProgramHolder, int position) {
        validateStateHasNotChangedSinceAdded(StringLookup.get(9694), position);
    }

    /**
     * The same check, run before binding, so a change made after adding is caught on either side
     * of the bind.
     */
    public void checkModelChange(EpoxyViewHolder epoxyViewHolder, LoyaltyProgramModel.LoyaltyProgramHolder loyaltyProgramHolder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Forwards to Epoxy's id and narrows the return type for chaining.
     */
    @Override
    public CenteredTextWithImageModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Uses the sequence as the model id and stores no text; two rows given the same sequence get
     * the same id.
     */
    @Override
    public CenteredTextWithImageModel setSubtitle(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    /**
     * The external listener is told first, then the superclass's own visibility handling runs.
     */
    public void dispatchVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, LoyaltyProgramModel.LoyaltyProgramHolder loyaltyProgramHolder) {
        OnModelVisibilityChangedListener onModelVisibilityChangedListener = this.visibilityChangedListener;
        if (onModelVisibilityChangedListener != null) {
            onModelVisibilityChangedListener.onVisibilityChanged(this, loyaltyProgramHolder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, loyaltyProgramHolder);
    }

    public void dispatchVisibilityStateChanged(int visibilityState, LoyaltyProgramModel.LoyaltyProgramHolder loyaltyProgramHolder) {
        OnModelVisibilityStateChangedListener onModelVisibilityStateChangedListener = this.visibilityStateChangedListener;
        if (onModelVisibilityStateChangedListener != null) {
            onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, loyaltyProgramHolder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, loyaltyProgramHolder);
    }

    @Override
    public CenteredTextWithImageModel setSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    /**
     * Writes the public text field directly; the superclass's getText throws while it stays null.
     */
    @Override
    public CenteredTextWithImageModel setText(String text) {
        onMutation();
        this.text = text;
        return this;
    }

    /**
     * Casts Epoxy's untyped holder to this model's holder type before the post-bind check.
     */
    @Override
    public void handlePostBind(Object holder, int position) {
        bindHolder((LoyaltyProgramModel.LoyaltyProgramHolder) holder, position);
    }

    /**
     * Epoxy uses this to decide whether a row must rebind. Besides the superclass state, it
     * compares text, drawable and description by value, but listeners and the click action only by
     * whether they are set, so swapping one non-null click action for another counts as no change.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CenteredTextWithImageModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        CenteredTextWithImageModel centeredTextWithImageModel = (CenteredTextWithImageModel) obj;
        centeredTextWithImageModel.getClass();
        if ((this.unboundListener == null) != (centeredTextWithImageModel.unboundListener == null) || (this.visibilityStateChangedListener == null) != (centeredTextWithImageModel.visibilityStateChangedListener == null) || (this.visibilityChangedListener == null) != (centeredTextWithImageModel.visibilityChangedListener == null)) {
            return false;
        }
        String str = this.text;
        if (str == null ? centeredTextWithImageModel.text != null : !str.equals(centeredTextWithImageModel.text)) {
            return false;
        }
        if (getDrawableRes() == null ? centeredTextWithImageModel.getDrawableRes() != null : !getDrawableRes().equals(centeredTextWithImageModel.getDrawableRes())) {
            return false;
        }
        if (getContentDescription() == null ? centeredTextWithImageModel.getContentDescription() != null : !getContentDescription().equals(centeredTextWithImageModel.getContentDescription())) {
            return false;
        }
        if ((getOnClickAction() == null) == (centeredTextWithImageModel.getOnClickAction() == null)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mirrors equals so that equal models hash alike: each listener or action adds 1 if set
        // and 0 if not, and the strings and drawable add their own hash, folded with 31 per step.
        // With no listeners set, the value after the three listener steps is super.hashCode() *
        // 31^4.
        int iHashCode = (((((super.hashCode() * 31) + 0) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityStateChangedListener != null ? 1 : 0);
        int i = this.visibilityChangedListener == null ? 0 : 1;
        String str = this.text;
        return ((((((((iHashCode * 31) + i) * 31) + (str != null ? str.hashCode() : 0)) * 31) + (getDrawableRes() != null ? getDrawableRes().hashCode() : 0)) * 31) + (getContentDescription() != null ? getContentDescription().hashCode() : 0)) * 31 + (getOnClickAction() != null ? 1 : 0);
    }

    /**
     * Both the Object and the EpoxyHolder overloads of each visibility callback cast the holder
     * and route to the matching dispatch method.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object holder) {
        dispatchVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (LoyaltyProgramModel.LoyaltyProgramHolder) holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, Object holder) {
        dispatchVisibilityStateChanged(visibilityState, (LoyaltyProgramModel.LoyaltyProgramHolder) holder);
    }

    /**
     * Routes Epoxy's untyped unbind to the typed version above.
     */
    @Override
    public void unbind(Object holder) {
        unbind((LoyaltyProgramModel.LoyaltyProgramHolder) holder);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object holder, int position) {
        checkModelChange(epoxyViewHolder, (LoyaltyProgramModel.LoyaltyProgramHolder) holder, position);
    }

    /**
     * Lists text, drawable and description ahead of the superclass's own description.
     */
    @Override
    public String toString() {
        return "CenteredTextWithImageModel_{text=" + this.text + ", drawableRes=" + getDrawableRes() + ", contentDescription=" + getContentDescription() + "}" + super.toString();
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, EpoxyHolder epoxyHolder) {
        dispatchVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (LoyaltyProgramModel.LoyaltyProgramHolder) epoxyHolder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, EpoxyHolder epoxyHolder) {
        dispatchVisibilityStateChanged(visibilityState, (LoyaltyProgramModel.LoyaltyProgramHolder) epoxyHolder);
    }
}
