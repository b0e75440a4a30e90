/*
 * Epoxy model for a header row with header, info and button texts, separator, background, spinner
 * and margin flags, and a button callback. Each chainable setter calls onMutation and then hands
 * its value to HeaderModelBase. addTo registers the model for Epoxy's debug validation. The
 * pre-bind and post-bind hooks both call validateStateHasNotChangedSinceAdded, so values should be
 * set before the model is added to a controller. equals and hashCode cover the same fields and
 * compare listeners only by whether they are set. Extra alias setters forward to the main setters
 * under other names.
 */
package app.epoxy;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import strings.StringLookup;

public class HeaderModel extends HeaderModelBase
        implements
        GeneratedModel,
        ModelBuilder {
    /**
     * Optional callbacks; only their presence affects equals and hashCode, and when set they
     * receive unbind and visibility events.
     */
    private OnModelUnboundListener boundListener;
    private OnModelVisibilityStateChangedListener visibilityStateListener;
    private OnModelVisibilityChangedListener visibilityChangedListener;

    /**
     * Adds through the base class first; addWithDebugValidation then records the model with the
     * controller so later state checks have something to compare against.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Runs after Epoxy binds a view; the holder arrives as Object and is cast, so a holder of
     * another type fails with ClassCastException.
     */
    @Override
    public void handlePostBind(Object object, int position) {
        bindHolder((HeaderHolder) object, position);
    }

    public void bindHolder(HeaderHolder holder, int position) {
        // Compares the model's current state with its state when added, reporting a mismatch with
        // the looked-up message at this position.
        validateStateHasNotChangedSinceAdded(StringLookup.get(13206), position);
    }

    @Override
    public void unbind(HeaderHolder holder) {
        // Base unbinding finishes before the unbound listener, if any, is notified with this model
        // and the holder.
        super.unbind(holder);
        if (this.boundListener != null) {
            this.boundListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof HeaderModel)) {
            return false;
        }
        // A mismatch in base-class state ends the comparison before any header field is checked.
        if (!super.equals(obj)) {
            return false;
        }
        HeaderModel that = (HeaderModel) obj;
        if ((this.boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((this.visibilityStateListener == null) != (that.visibilityStateListener == null)) {
            return false;
        }
        if ((this.visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        // Null matches only null; otherwise String.equals decides, e.g. "A" against "A" passes and
        // "A" against null fails.
        if (getHeaderText() != null ? !getHeaderText().equals(that.getHeaderText()) : that.getHeaderText() != null) {
            return false;
        }
        if (getShowTopSeparator() != that.getShowTopSeparator()) {
            return false;
        }
        if (getShowBottomSeparator() != that.getShowBottomSeparator()) {
            return false;
        }
        if (getShowBackground() != that.getShowBackground()) {
            return false;
        }
        if (getShowSpinner() != that.getShowSpinner()) {
            return false;
        }
        if (getHeaderContentDescription() != null ? !getHeaderContentDescription().equals(that.getHeaderContentDescription()) : that.getHeaderContentDescription() != null) {
            return false;
        }
        if (getUseMarginsFromLayout() != that.getUseMarginsFromLayout()) {
            return false;
        }
        if (getInfoText() != null ? !getInfoText().equals(that.getInfoText()) : that.getInfoText() != null) {
            return false;
        }
        if (getButtonText() != null ? !getButtonText().equals(that.getButtonText()) : that.getButtonText() != null) {
            return false;
        }
        if (getButtonContentDescription() != null ? !getButtonContentDescription().equals(that.getButtonContentDescription()) : that.getButtonContentDescription() != null) {
            return false;
        }
        if (getButtonTooltip() != null ? !getButtonTooltip().equals(that.getButtonTooltip()) : that.getButtonTooltip() != null) {
            return false;
        }
        // Only whether a button callback is set matters, which keeps this check consistent with
        // the 0-or-1 term in hashCode.
        return (getButtonListener() == null) == (that.getButtonListener() == null);
    }

    @Override
    protected HeaderHolder createNewHolder(ViewParent parent) {
        // Each new view gets a fresh HeaderHolder; the parent is not used.
        return new HeaderHolder();
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Adding zero makes this step a plain multiplication: a base hash of 2 becomes 62.
        result = 31 * result + 0;
        result = 31 * result + (this.boundListener != null ? 1 : 0);
        result = 31 * result + (this.visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (this.visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (getHeaderText() != null ? getHeaderText().hashCode() : 0);
        result = 31 * result + (getShowTopSeparator() ? 1 : 0);
        result = 31 * result + (getShowBottomSeparator() ? 1 : 0);
        result = 31 * result + (getShowBackground() ? 1 : 0);
        result = 31 * result + (getShowSpinner() ? 1 : 0);
        result = 31 * result + (getHeaderContentDescription() != null ? getHeaderContentDescription().hashCode() : 0);
        result = 31 * result + (getUseMarginsFromLayout() ? 1 : 0);
        result = 31 * result + (getInfoText() != null ? getInfoText().hashCode() : 0);
        result = 31 * result + (getButtonText() != null ? getButtonText().hashCode() : 0);
        result = 31 * result + (getButtonContentDescription() != null ? getButtonContentDescription().hashCode() : 0);
        result = 31 * result + (getButtonTooltip() != null ? getButtonTooltip().hashCode() : 0);
        // Presence-only term for the button callback, matching the final check in equals.
        result = 31 * result + (getButtonListener() != null ? 1 : 0);
        return result;
    }

    /**
     * Reached from handlePreBind; any change since the model was added is reported with the
     * literal message and the position.
     */
    public void onModelChangedBeforeBind(EpoxyViewHolder viewHolder, HeaderHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public HeaderModel setHeaderContentDescription(String string) {
        // onMutation comes before the value is stored so Epoxy can reject changes to a model
        // already added; if it throws, the stored value stays as it was.
        onMutation();
        super.setHeaderContentDescription2(string);
        return this;
    }

    @Override
    public HeaderModel setHeaderText(String string) {
        onMutation();
        super.setHeaderText2(string);
        return this;
    }

    @Override
    public HeaderModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public HeaderModel id(CharSequence summary) {
        super.id(summary);
        return this;
    }

    @Override
    public HeaderModel setIds(Number... ids) {
        super.id(ids);
        return this;
    }

    /**
     * If set, the visibility-changed listener is told before the base class handles the event,
     * receiving this model, the holder and the four measurements unchanged.
     */
    public void onVisibilityChanged(float totalOverlap, float height, int bottomOffset, int maxHeight, HeaderHolder holder) {
        if (this.visibilityChangedListener != null) {
            this.visibilityChangedListener.onVisibilityChanged(this, holder, totalOverlap, height, bottomOffset, maxHeight);
        }
        super.onVisibilityChanged(totalOverlap, height, bottomOffset, maxHeight, holder);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object object, int position) {
        onModelChangedBeforeBind(viewHolder, (HeaderHolder) object, position);
    }

    /**
     * Same order as for visibility changes: listener first, then the base class.
     */
    public void onVisibilityStateChanged(int state, HeaderHolder holder) {
        if (this.visibilityStateListener != null) {
            this.visibilityStateListener.onVisibilityStateChanged(this, holder, state);
        }
        super.onVisibilityStateChanged(state, holder);
    }

    @Override
    public HeaderModel setShowBackground(boolean showDivider) {
        onMutation();
        super.setShowBackground2(showDivider);
        return this;
    }

    @Override
    public HeaderModel setShowBottomSeparator(boolean showTopBackground) {
        onMutation();
        super.setShowBottomSeparator2(showTopBackground);
        return this;
    }

    @Override
    public HeaderModel setShowSpinner(boolean showSpinner) {
        onMutation();
        super.setShowSpinner2(showSpinner);
        return this;
    }

    @Override
    public HeaderModel setShowTopSeparator(boolean showTopDivider) {
        onMutation();
        super.setShowTopSeparator2(showTopDivider);
        return this;
    }

    @Override
    public String toString() {
        // Labels do not all match the getters: showLoader prints getShowSpinner,
        // headerAccessibilityText the content description, symmetricalVerticalMargins
        // getUseMarginsFromLayout, subHeaderText the info text, and the three textButton labels
        // the button text, content description and tooltip. The button callback is not printed,
        // and the base-class output follows the closing brace.
        return "HeaderModel_{headerText=" + getHeaderText() + ", showTopSeparator=" + getShowTopSeparator() + ", showBottomSeparator=" + getShowBottomSeparator() + ", showBackground=" + getShowBackground() + ", showLoader=" + getShowSpinner() + ", headerAccessibilityText=" + getHeaderContentDescription() + ", symmetricalVerticalMargins=" + getUseMarginsFromLayout() + ", subHeaderText=" + getInfoText() + ", textButtonText=" + getButtonText() + ", textButtonAccessibilityText=" + getButtonContentDescription() + ", textButtonActionAccessibilityText=" + getButtonTooltip() + "}" + super.toString();
    }

    @Override
    public HeaderModel setInfoText(String headerText) {
        onMutation();
        super.setInfoText2(headerText);
        return this;
    }

    // The generated names the property and mortgage calculator lists chain (RealEstateListController,
    // MortgageCalculatorListController), each given the SectionHeader field that DetailsListController
    // sets through the setter it calls here.
    public HeaderModel setSummary(CharSequence id) {
        // Delegates to id(CharSequence), so the value becomes the model's id and is never shown as
        // text.
        return id(id);
    }

    public HeaderModel setDevelopment(String headerText) {
        // Forwards to setHeaderText, including its onMutation check.
        return setHeaderText(headerText);
    }

    public HeaderModel setNegativeDevelopment(boolean showTopSeparator) {
        // Sets the top-separator flag.
        return setShowTopSeparator(showTopSeparator);
    }

    public HeaderModel setShowTopBackground(boolean showBottomSeparator) {
        // Sets the bottom-separator flag.
        return setShowBottomSeparator(showBottomSeparator);
    }

    public HeaderModel setTitle(String headerAccessibilityText) {
        // Sets the header content description.
        return setHeaderContentDescription(headerAccessibilityText);
    }

    public HeaderModel setNegativeInvestmentReturn(boolean symmetricalVerticalMargins) {
        // Sets the use-margins-from-layout flag.
        return setUseMarginsFromLayout(symmetricalVerticalMargins);
    }

    @Override
    public HeaderModel setUseMarginsFromLayout(boolean useMarginsFromLayout) {
        onMutation();
        super.setUseMarginsFromLayout2(useMarginsFromLayout);
        return this;
    }

    @Override
    public HeaderModel setButtonContentDescription(String buttonContentDescription) {
        onMutation();
        super.setButtonContentDescription2(buttonContentDescription);
        return this;
    }

    @Override
    public HeaderModel setButtonTooltip(String buttonTooltip) {
        onMutation();
        super.setButtonTooltip2(buttonTooltip);
        return this;
    }

    @Override
    public HeaderModel setButtonListener(Function0<Unit> buttonListener) {
        onMutation();
        super.setButtonListener2(buttonListener);
        return this;
    }

    @Override
    public HeaderModel setButtonText(String buttonText) {
        onMutation();
        super.setButtonText2(buttonText);
        return this;
    }
}
