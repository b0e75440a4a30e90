/*
 * Promo card model for Epoxy, built on PromoCardModel and its PromoCardHolder. Chained builders
 * each call onMutation, hand the value to an inherited setter and return this, and four extra
 * names forward to them. addTo records the model for debug validation. handlePreBind and
 * handlePostBind then check that its hashCode has not changed, so equals and hashCode drive both
 * diffing and that check. Unbind and visibility events reach an optional listener first and the
 * superclass after.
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

import no.mivarex.minbank.core.epoxy.data.LoadingState;

import strings.StringLookup;

public class PromoCardModel2 extends PromoCardModel implements GeneratedModel, LoadingButtonModelBuilder {

    /**
     * Optional Epoxy listeners; equals and hashCode count only whether each one is set.
     */
    private OnModelUnboundListener unbindListener;
    private OnModelVisibilityStateChangedListener visibilityStateListener;
    private OnModelVisibilityChangedListener visibilityListener;

    /**
     * Runs super.addTo first, then addWithDebugValidation records the model against the
     * controller, so the bind-time checks have a hashCode to compare with.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Narrows the return type so a chain started with id keeps the builder methods.
     */
    @Override
    public PromoCardModel2 id(CharSequence arg) {
        super.id(arg);
        return this;
    }

    @Override
    public PromoCardModel2 id(long id) {
        super.id(id);
        return this;
    }

    /**
     * onMutation comes before the setter so that Epoxy's debug validation can reject a change made
     * after the model was added to a controller.
     */
    @Override
    public PromoCardModel2 title(String title) {
        onMutation();
        super.setTitle(title);
        return this;
    }

    @Override
    public PromoCardModel2 description(String description) {
        onMutation();
        super.setDescription(description);
        return this;
    }

    @Override
    public PromoCardModel2 promoImage(Integer imageResId) {
        onMutation();
        super.setImageResId(imageResId);
        return this;
    }

    @Override
    public PromoCardModel2 buttonText(String buttonText) {
        onMutation();
        super.setButtonText(buttonText);
        return this;
    }

    /**
     * Stored through setShowButtonIcon and compared as a plain boolean in equals.
     */
    @Override
    public PromoCardModel2 buttonActionIsExternal(boolean showButtonIcon) {
        onMutation();
        super.setShowButtonIcon(showButtonIcon);
        return this;
    }

    /**
     * Stored through setLoadingState; equals uses the state's own equals, so a new but equal state
     * counts as no change.
     */
    @Override
    public PromoCardModel2 actionProgressState(LoadingState isActionInProgress) {
        onMutation();
        super.setLoadingState(isActionInProgress);
        return this;
    }

    /**
     * Stored through setFooterText; toString shows it under the footerLinkText label.
     */
    @Override
    public PromoCardModel2 footerLinkText(String footerLinkText) {
        onMutation();
        super.setFooterText(footerLinkText);
        return this;
    }

    /**
     * For the listener builders, only whether a listener is set reaches equals and hashCode, so a
     * fresh lambda passed on each build leaves the model equal to the previous one.
     */
    @Override
    public PromoCardModel2 actionListener(Function0<Unit> actionListener) {
        onMutation();
        super.setActionListener(actionListener);
        return this;
    }

    @Override
    public PromoCardModel2 footerListener(Function0<Unit> actionListener) {
        onMutation();
        super.setFooterListener(actionListener);
        return this;
    }

    @Override
    public PromoCardModel2 closeListener(Function0<Unit> actionListener) {
        onMutation();
        super.setCloseListener(actionListener);
        return this;
    }

    /** The loading state, as the savings controllers name its setter. */
    public PromoCardModel2 loadingState(LoadingState loadingState) {
        // Goes through actionProgressState so that the onMutation step still applies.
        return actionProgressState(loadingState);
    }

    /**
     * The remaining aliases forward the same way, each keeping the onMutation call of the builder
     * it wraps.
     */
    public PromoCardModel2 buttonClickListener(Function0<Unit> listener) {
        return actionListener(listener);
    }

    public PromoCardModel2 footerLinkClickListener(Function0<Unit> listener) {
        return footerListener(listener);
    }

    public PromoCardModel2 closeButtonClickListener(Function0<Unit> listener) {
        return closeListener(listener);
    }

    /**
     * Notifies unbindListener only after the superclass unbindViews has run.
     */
    @Override
    public void unbindViews(PromoCardHolder object) {
        super.unbindViews(object);
        if (unbindListener != null) {
            unbindListener.onModelUnbound(this, object);
        }
    }

    /**
     * Epoxy's unbind call lands here and is routed through unbindViews so that the listener fires.
     */
    @Override
    public void unbind(PromoCardHolder object) {
        unbindViews(object);
    }

    /**
     * Calls the listener first, then the superclass handler; changedState is passed through
     * unchanged.
     */
    public void notifyVisibilityChangedAt(int changedState, PromoCardHolder object) {
        if (visibilityStateListener != null) {
            visibilityStateListener.onVisibilityStateChanged(this, object, changedState);
        }
        super.onVisibilityStateChanged(changedState, object);
    }

    @Override
    public void onVisibilityStateChanged(int changedState, PromoCardHolder object) {
        notifyVisibilityChangedAt(changedState, object);
    }

    /**
     * Same order for scroll visibility: the listener sees the percentages and pixel sizes before
     * the superclass does.
     */
    public void notifyVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, PromoCardHolder object) {
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, PromoCardHolder object) {
        notifyVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    /**
     * Called after binding; the check throws if hashCode differs from the value recorded in addTo,
     * with the looked-up text as the message.
     */
    @Override
    public void handlePostBind(Object object, int position) {
        bindMissingModelError((PromoCardModel.PromoCardHolder)object,position);
    }

    public void bindMissingModelError(PromoCardModel.PromoCardHolder holder, int position) {
        validateStateHasNotChangedSinceAdded(StringLookup.get(2930),position);
    }

    /**
     * Called before binding; runs the same check with a literal message, catching a change made
     * between addTo and bind.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object holderC, int position) {
        bindChangedModelError(epoxyViewHolder, (PromoCardHolder)holderC, position);
    }

    public void bindChangedModelError(EpoxyViewHolder epoxyViewHolder, PromoCardHolder holderCC, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",position);
    }

    /**
     * parent is not used; Epoxy hands the new holder its inflated view afterwards.
     */
    @Override
    protected PromoCardModel.PromoCardHolder createNewHolder(ViewParent parent) {
        return new PromoCardModel.PromoCardHolder();
    }

    /**
     * Compares the superclass first, then data fields by value and listeners by presence. For
     * example, two models with equal texts, image, button flag, state and footer text but
     * different actionListener lambdas are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PromoCardModel2)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        PromoCardModel2 that = (PromoCardModel2) o;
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
        if (getDescription() != null ? !getDescription().equals(that.getDescription()) : that.getDescription() != null) {
            return false;
        }
        if (getImageResId() != null ? !getImageResId().equals(that.getImageResId()) : that.getImageResId() != null) {
            return false;
        }
        if (getButtonText() != null ? !getButtonText().equals(that.getButtonText()) : that.getButtonText() != null) {
            return false;
        }
        if (isShowButtonIcon() != that.isShowButtonIcon()) {
            return false;
        }
        if (getLoadingState() != null ? !getLoadingState().equals(that.getLoadingState()) : that.getLoadingState() != null) {
            return false;
        }
        if (getFooterText() != null ? !getFooterText().equals(that.getFooterText()) : that.getFooterText() != null) {
            return false;
        }
        if ((getActionListener() == null) != (that.getActionListener() == null)) {
            return false;
        }
        if ((getFooterListener() == null) != (that.getFooterListener() == null)) {
            return false;
        }
        return (getCloseListener() == null) == (that.getCloseListener() == null);
    }

    /**
     * Mirrors equals step for step; the 31 * result + 0 step only multiplies. For example, a null
     * title adds 0 at its step and title "a" adds "a".hashCode(), 97, while swapping one set
     * listener for another changes nothing.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (0);
        result = 31 * result + (unbindListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        result = 31 * result + (getDescription() != null ? getDescription().hashCode() : 0);
        result = 31 * result + (getImageResId() != null ? getImageResId().hashCode() : 0);

        result = 31 * result + (getButtonText() != null ? getButtonText().hashCode() : 0);
        result = 31 * result + (isShowButtonIcon() ? 1 : 0);
        result = 31 * result + (getLoadingState() != null ? getLoadingState().hashCode() : 0);
        result = 31 * result + (getFooterText() != null ? getFooterText().hashCode() : 0);
        result = 31 * result + (getActionListener() != null ? 1 : 0);
        result = 31 * result + (getFooterListener() != null ? 1 : 0);
        result = 31 * result + (getCloseListener() != null ? 1 : 0);
        return result;
    }

    /**
     * Lists the data fields, then super.toString(); the listeners are left out.
     */
    @Override
    public String toString() {
        return "PromoCardModel_{" +
                "title=" + getTitle() +
                ", description=" + getDescription() +
                ", promoImage=" + getImageResId() +
                ", buttonText=" + getButtonText() +
                ", buttonActionIsExternal=" + isShowButtonIcon() +
                ", actionProgressState=" + getLoadingState() +
                ", footerLinkText=" + getFooterText() +
                "}" + super.toString();
    }


}
