/*
 * An Epoxy model that adds change tracking and listener hooks to CurrencyConverterModel, whose
 * state it reads and writes through inherited getters and setters. Each chainable setter calls
 * onMutation before storing a value, so Epoxy can check that a model is not changed after it has
 * been added. addTo records the model for that check, and handlePreBind and handlePostBind compare
 * the model's current state with the recorded one. equals and hashCode cover the same state, so
 * they drive both the diffing and this validation. unbind and the two visibility callbacks forward
 * to optional private listeners before or after calling the parent.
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

import currency.CurrencyWithRateDto;

import app.currency4.CurrencySpinnerAdapter;
import app.currency4.SpinnerTouchSelectListener;

import strings.StringLookup;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public class MiriZoModel extends CurrencyConverterModel
        implements GeneratedModel<CurrencyConverterModel.Holder> {
    /**
     * Private with no setter in this class; equals and hashCode compare them only by whether they
     * are null.
     */
    private OnModelUnboundListener onModelUnboundListener;
    private OnModelVisibilityStateChangedListener onModelVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener onModelVisibilityChangedListener;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the model's state at add time. handlePreBind and handlePostBind later compare
        // against it, which is why hashCode must cover every bound field.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MiriZoModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        MiriZoModel that = (MiriZoModel) o;
        // Function-typed listeners are compared only by being null or not. Two models that differ
        // only in which lambda they hold are equal, so a new lambda alone does not cause a rebind.
        if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
            return false;
        }
        if (getExchangeCurrency() != null ? !getExchangeCurrency().equals(that.getExchangeCurrency()) : that.getExchangeCurrency() != null) {
            return false;
        }
        if (getSelectedCurrency() != null ? !getSelectedCurrency().equals(that.getSelectedCurrency()) : that.getSelectedCurrency() != null) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0. This matches
        // doubleToLongBits in hashCode, so equal models always hash alike.
        if (Double.compare(that.getInputValue(), getInputValue()) != 0) {
            return false;
        }
        if (getCurrencySwapped() != that.getCurrencySwapped()) {
            return false;
        }
        if (getCurrencyAdapter() != null ? !getCurrencyAdapter().equals(that.getCurrencyAdapter()) : that.getCurrencyAdapter() != null) {
            return false;
        }
        if (getSelectedCurrencyPosition() != that.getSelectedCurrencyPosition()) {
            return false;
        }
        if ((getSwapListener() == null) != (that.getSwapListener() == null)) {
            return false;
        }
        if ((getCurrencySelectListener() == null) != (that.getCurrencySelectListener() == null)) {
            return false;
        }
        if ((getCurrencyChangeListener() == null) != (that.getCurrencyChangeListener() == null)) {
            return false;
        }
        // conversionListener is the inherited field, read directly, not through a getter.
        return (conversionListener == null) == (that.conversionListener == null);
    }

    @Override
    public void unbind(Holder holder) {
        // The parent's unbind runs first, so the listener sees the holder already unbound.
        super.unbind(holder);
        OnModelUnboundListener listener = this.onModelUnboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, holder);
        }
    }

    public MiriZoModel conversionListener(Function3 conversionListener) {
        // onMutation runs before the field changes, so a change made after the model was added is
        // reported before it lands.
        onMutation();
        this.conversionListener = conversionListener;
        return this;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (getExchangeCurrency() != null ? getExchangeCurrency().hashCode() : 0);
        result = 31 * result + (getSelectedCurrency() != null ? getSelectedCurrency().hashCode() : 0);
        // Folds the 64 bits of the double into an int. For 1.0 the bits are 0x3FF0000000000000;
        // XOR with their upper half gives 0x3FF000003FF00000, and the int cast keeps 0x3FF00000,
        // which is 1072693248.
        long inputValueBits = Double.doubleToLongBits(getInputValue());
        result = 31 * result + (int) (inputValueBits ^ (inputValueBits >>> 32));
        result = 31 * result + (getCurrencySwapped() ? 1 : 0);
        result = 31 * result + (getCurrencyAdapter() != null ? getCurrencyAdapter().hashCode() : 0);
        result = 31 * result + getSelectedCurrencyPosition();
        result = 31 * result + (getSwapListener() != null ? 1 : 0);
        result = 31 * result + (getCurrencySelectListener() != null ? 1 : 0);
        result = 31 * result + (getCurrencyChangeListener() != null ? 1 : 0);
        result = 31 * result + (conversionListener != null ? 1 : 0);
        return result;
    }

    @Override
    protected Holder createNewHolder(ViewParent parent) {
        return new Holder();
    }

    public MiriZoModel currencyAdapter(CurrencySpinnerAdapter adapter) {
        onMutation();
        super.setCurrencyAdapter(adapter);
        return this;
    }

    public MiriZoModel currencyChangeListener(Function1 currencyChangeListener) {
        onMutation();
        super.setCurrencyChangeListener(currencyChangeListener);
        return this;
    }

    public MiriZoModel currencySelectListener(SpinnerTouchSelectListener listener) {
        onMutation();
        super.setCurrencySelectListener(listener);
        return this;
    }

    public MiriZoModel currencySwapped(boolean swapped) {
        onMutation();
        super.setCurrencySwapped(swapped);
        return this;
    }

    public MiriZoModel exchangeCurrency(CurrencyWithRateDto currency) {
        onMutation();
        super.setExchangeCurrency(currency);
        return this;
    }

    @Override
    public void handlePostBind(Holder holder, int position) {
        // Runs after bind, so it also catches state changed by the bind itself.
        validateStateHasNotChangedSinceAdded(StringLookup.get(5502), position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Holder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public MiriZoModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public MiriZoModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    public MiriZoModel inputValue(double value) {
        onMutation();
        super.setInputValue(value);
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
            int visibleWidth, EpoxyHolder holder) {
        // The listener is told before the parent handles the event, the reverse of the order in
        // unbind.
        OnModelVisibilityChangedListener listener = this.onModelVisibilityChangedListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public String toString() {
        // The text lists only the data fields and the select listener, then appends the parent's
        // own text.
        return "MiriZoModel_{exchangeCurrency=" + getExchangeCurrency() + ", selectedCurrency=" + getSelectedCurrency() + ", inputValue="
                + getInputValue() + ", currencySwapped=" + getCurrencySwapped() + ", currencyAdapter=" + getCurrencyAdapter() + ", selectedCurrencyPosition="
                + getSelectedCurrencyPosition() + ", currencySelectListener=" + getCurrencySelectListener() + "}" + super.toString();
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, EpoxyHolder holder) {
        OnModelVisibilityStateChangedListener listener = this.onModelVisibilityStateChangedListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    public MiriZoModel selectedCurrency(CurrencyWithRateDto currency) {
        onMutation();
        super.setSelectedCurrency(currency);
        return this;
    }

    public MiriZoModel selectedCurrencyPosition(int position) {
        onMutation();
        super.setSelectedCurrencyPosition(position);
        return this;
    }

    public MiriZoModel swapListener(Function0 swapListener) {
        onMutation();
        super.setSwapListener(swapListener);
        return this;
    }

    // The setters CardListModel chains for a MiriZoData item, each storing the item field it is
    // given (the argument's type fixes which one).
    public MiriZoModel setCurrencyIds(Number... ids) {
        return id(ids);
    }

    /**
     * Forwards to exchangeCurrency and so also goes through onMutation, as every setter below
     * does.
     */
    public MiriZoModel setCurrencyOptionsListener(CurrencyWithRateDto exchangeCurrency) {
        return exchangeCurrency(exchangeCurrency);
    }

    public MiriZoModel setExchangeCurrencyListener(CurrencyWithRateDto selectedCurrency) {
        return selectedCurrency(selectedCurrency);
    }

    @Override
    public MiriZoModel setInputValue(double value) {
        return inputValue(value);
    }

    @Override
    public MiriZoModel setCurrencyAdapter(CurrencySpinnerAdapter adapter) {
        return currencyAdapter(adapter);
    }

    @Override
    public MiriZoModel setSelectedCurrencyPosition(int position) {
        return selectedCurrencyPosition(position);
    }

    @Override
    public MiriZoModel setCurrencySwapped(boolean swapped) {
        return currencySwapped(swapped);
    }

    /**
     * Stores the callback as the swap listener.
     */
    public MiriZoModel setOnLearnMoreClick(Function0 swapListener) {
        return swapListener(swapListener);
    }

    /**
     * The SpinnerTouchSelectListener goes into the select-listener slot, while
     * setCurrencySelectListener below takes a Function1 for the change listener.
     */
    public MiriZoModel setCurrencyChangeListener(SpinnerTouchSelectListener listener) {
        return currencySelectListener(listener);
    }

    public MiriZoModel setCurrencySelectListener(Function1 currencyChangeListener) {
        return currencyChangeListener(currencyChangeListener);
    }

    public MiriZoModel setSource(Function3 conversionListener) {
        return conversionListener(conversionListener);
    }
}
