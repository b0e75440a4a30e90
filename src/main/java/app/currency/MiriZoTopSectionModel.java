/*
 * Epoxy model for a currency rate section that adds change tracking, listener dispatch and value
 * equality to the base model's state. Each setter calls onMutation, then stores its value through
 * a superclass setter. The bind hooks check that no setter has run since the model was added to a
 * controller. Unbind and visibility callbacks notify the optional listener held here, running
 * before or after the base handling depending on the callback. equals and hashCode compare the
 * text fields and the location flag by value, but compare the listeners and click callbacks only
 * by whether they are null.
 */
package app.currency;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.jvm.functions.Function0;

import strings.StringLookup;

public class MiriZoTopSectionModel extends CurrencyRateInfoModelBase implements GeneratedModel {
    /**
     * Optional listeners that equals and hashCode compare only by nullness.
     */
    private OnModelUnboundListener boundListener;
    private OnModelVisibilityStateChangedListener clickListener;
    private OnModelVisibilityChangedListener changeListener;

    @Override
    protected Holder createNewHolder(ViewParent parent) {
        return new Holder();
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    public void unbindViews(Holder holder) {
        super.unbind(holder);
        // The base unbind runs first and the listener afterwards, so the listener sees the holder
        // after the base class has released it.
        OnModelUnboundListener l = this.boundListener;
        if (l != null) {
            l.onModelUnbound(this, holder);
        }
    }

    @Override
    public MiriZoTopSectionModel id(long id) {
        super.id(id);
        return this;
    }

    public MiriZoTopSectionModel setCurrencyTexts(CharSequence sequence, CharSequence... strings) {
        // Uses the base id overload that takes CharSequences, so these values set the model id
        // rather than any displayed text.
        super.id(sequence, strings);
        return this;
    }

    @Override
    public void handlePostBind(Object holder, int position) {
        this.bindModelViewHolder((Holder) holder, position);
    }

    /**
     * Every setter calls onMutation() before changing any state and returns this for chaining. Keep that
     * order in any setter added here.
     */
    public MiriZoTopSectionModel setLocationMessageVisible(boolean showLocation) {
        this.onMutation();
        this.showLocation = showLocation;
        return this;
    }

    public void bindModelViewHolder(Holder holder, int position) {
        // Throws if onMutation ran after the model was added; the message comes from StringLookup.
        this.validateStateHasNotChangedSinceAdded(StringLookup.a(5410), position);
    }

    public MiriZoTopSectionModel setLocationClickListener(Function0 listener) {
        this.onMutation();
        // Stored as the base model's learn-more callback, which equals and hashCode compare only
        // by nullness.
        super.setOnLearnMoreClick(listener);
        return this;
    }

    public MiriZoTopSectionModel setLocationText(String text) {
        this.onMutation();
        // Stored as the location address, read back through getLocationAddressText and compared by
        // value in equals.
        super.setLocationAddress(text);
        return this;
    }

    public void dispatchRatePositionChanged(float percentVisibleHeight, float percentVisibleWidth, int heightVisible, int widthVisible, Holder holder) {
        OnModelVisibilityChangedListener k = this.changeListener;
        if (k != null) {
            // The listener receives the same four measures before the base model's
            // onVisibilityChanged runs.
            k.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, heightVisible, widthVisible);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, heightVisible, widthVisible, holder);
    }

    public void dispatchLocationSelected(int visibilityState, Holder holder) {
        OnModelVisibilityStateChangedListener l = this.clickListener;
        if (l != null) {
            l.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof MiriZoTopSectionModel)) {
            return false;
        }
        if (!super.equals(object)) {
            return false;
        }
        MiriZoTopSectionModel that = (MiriZoTopSectionModel)object;
        // Listener and callback fields count as equal when both are null or both are non-null, so
        // two models with different non-null learn-more lambdas still compare equal.
        if ((this.boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((this.clickListener == null) != (that.clickListener == null)) {
            return false;
        }
        if ((this.changeListener == null) != (that.changeListener == null)) {
            return false;
        }
        // Null-safe comparison: equal when both texts are null, or when both are non-null and
        // equal.
        if (this.getLocationAddressText() != null ? !this.getLocationAddressText().equals(that.getLocationAddressText()) : that.getLocationAddressText() != null) {
            return false;
        }
        if (this.showLocation != that.showLocation) {
            return false;
        }
        if (this.getValuePerRateText() != null ? !this.getValuePerRateText().equals(that.getValuePerRateText()) : that.getValuePerRateText() != null) {
            return false;
        }
        if (this.getRateInfoText() != null ? !this.getRateInfoText().equals(that.getRateInfoText()) : that.getRateInfoText() != null) {
            return false;
        }
        if ((this.getOnOptionsClick() == null) != (that.getOnOptionsClick() == null)) {
            return false;
        }
        return (this.getLearnMoreClick() == null) == (that.getLearnMoreClick() == null);
    }

    public MiriZoTopSectionModel setRateInfoClickListener(Function0 listener) {
        this.onMutation();
        // Stored as the base model's options-click callback.
        super.setOnOptionsClick(listener);
        return this;
    }

    public MiriZoTopSectionModel setValuePerRateText(CharSequence charSequence) {
        this.onMutation();
        // The value goes to the base setRateInfoText and reads back through getRateInfoText, while
        // setRateInfoText below stores into the value-per-rate text, so the two setters cross
        // over.
        super.setRateInfoText(charSequence);
        return this;
    }

    @Override
    public int hashCode() {
        // Each term mirrors one check in equals, in the same order, combined with a factor of 31:
        // a 1 or 0 for each listener and callback, value hashes for the texts, and 1 or 0 for
        // showLocation; the leading + 0 adds nothing. Models that are equal under equals therefore
        // share a hash.
        int result = (((((((((super.hashCode() * 31 + 0) * 31 + (this.boundListener != null ? 1 : 0)) * 31 + (this.clickListener != null ? 1 : 0)) * 31
                + (this.changeListener != null ? 1 : 0)) * 31 + (this.getLocationAddressText() != null ? this.getLocationAddressText().hashCode() : 0)) * 31 + (this.showLocation ? 1 : 0)) * 31
                + (this.getValuePerRateText() != null ? this.getValuePerRateText().hashCode() : 0)) * 31 + (this.getRateInfoText() != null ? this.getRateInfoText().hashCode() : 0)) * 31
                + (this.getOnOptionsClick() != null ? 1 : 0)) * 31 + (this.getLearnMoreClick() != null ? 1 : 0);
        return result;
    }

    public MiriZoTopSectionModel setRateInfoText(String text) {
        this.onMutation();
        super.setValuePerRateText(text);
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object holder, int position) {
        this.validateModelBound(epoxyViewHolder, (Holder) holder, position);
    }

    public void validateModelBound(EpoxyViewHolder epoxyViewHolder, Holder holder, int position) {
        // Called from handlePreBind, so a setter call made after adding throws here before binding
        // starts.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public String toString() {
        // Each label is followed by the value its getter returns, and the base model's own string
        // is appended at the end.
        return "MiriZoTopSectionModel_{locationText=" + this.getLocationAddressText() + ", isLocationMessageContainerVisible=" + this.showLocation + ", valuePerRateText=" + this.getValuePerRateText() + ", rateInfoText=" + this.getRateInfoText() + "}" + super.toString();
    }

    @Override
    public void unbind(Holder holder) {
        this.unbindViews(holder);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int heightVisible, int widthVisible, Holder holder) {
        this.dispatchRatePositionChanged(percentVisibleHeight, percentVisibleWidth, heightVisible, widthVisible, holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, Holder holder) {
        this.dispatchLocationSelected(visibilityState, holder);
    }
}
