/*
 * Holds two currency-with-rate values, a starting input amount, a spinner adapter with a selected
 * position, a swap flag and five Kotlin function callbacks for swapping, currency picks and
 * conversion. Values go in once through the constructor and are read back through getters. equals
 * and hashCode cover every field, listeners included. So two instances built from the same data
 * but with different callback objects compare unequal unless those callbacks define their own
 * equality.
 */
package app.currency4;

import currency.CurrencyWithRateDto;

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;

import strings.StringLookup;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

public final class MiriZoData extends CarouselDefaults {
    private final CurrencyWithRateDto exchangeCurrency;
    private final CurrencyWithRateDto selectedCurrency;
    private double defaultInputValue;
    private final CurrencySpinnerAdapter currencyAdapter;
    private final int selectedCurrencyPosition;
    private final boolean isCurrencySwapped;
    /**
     * Function0, Function1 and Function3 are raw Kotlin function types taking zero, one and three
     * arguments, so argument types are not checked at compile time.
     */
    private final Function0 swapButtonListener;
    private final SpinnerTouchSelectListener currencySelectListener;
    private final Function1 currencyFromListener;
    private final Function1 currencyToListener;
    /**
     * This is the only field the constructor rejects when null. hashCode relies on that and calls
     * its hashCode without a null guard.
     */
    private Function3 conversionListener;

    /**
     * Only conversionListener is checked. The currencies, the adapter and the other listeners are
     * stored as given and may be null.
     */
    public MiriZoData(CurrencyWithRateDto exchangeCurrency, CurrencyWithRateDto selectedCurrency, double defaultInputValue, CurrencySpinnerAdapter currencyAdapter, int selectedCurrencyPosition, boolean isCurrencySwapped, Function0 swapButtonListener, SpinnerTouchSelectListener currencySelectListener, Function1 currencyFromListener, Function1 currencyToListener, Function3 conversionListener) {
        Intrinsics.checkNotNullParameter(conversionListener, StringLookup.get(9520));
        this.exchangeCurrency = exchangeCurrency;
        this.selectedCurrency = selectedCurrency;
        this.defaultInputValue = defaultInputValue;
        this.currencyAdapter = currencyAdapter;
        this.selectedCurrencyPosition = selectedCurrencyPosition;
        this.isCurrencySwapped = isCurrencySwapped;
        this.swapButtonListener = swapButtonListener;
        this.currencySelectListener = currencySelectListener;
        this.currencyFromListener = currencyFromListener;
        this.currencyToListener = currencyToListener;
        this.conversionListener = conversionListener;
    }

    public final CurrencyWithRateDto getExchangeCurrency() {
        return this.exchangeCurrency;
    }

    public final CurrencyWithRateDto getSelectedCurrency() {
        return this.selectedCurrency;
    }

    public final double getDefaultInputValue() {
        return this.defaultInputValue;
    }

    public final CurrencySpinnerAdapter getCurrencyAdapter() {
        return this.currencyAdapter;
    }

    public final int getSelectedCurrencyPosition() {
        return this.selectedCurrencyPosition;
    }

    public final boolean isCurrencySwapped() {
        return this.isCurrencySwapped;
    }

    public final Function0 getSwapButtonListener() {
        return this.swapButtonListener;
    }

    public final SpinnerTouchSelectListener getCurrencySelectListener() {
        return this.currencySelectListener;
    }

    public final Function1 getCurrencyFromListener() {
        return this.currencyFromListener;
    }

    public final Function3 getConversionListener() {
        return this.conversionListener;
    }

    /**
     * Prints every field in declaration order, listeners included, using each object's own
     * toString.
     */
    public String toString() {
        return "MiriZoData(exchangeCurrency=" + this.exchangeCurrency + ", selectedCurrency=" + this.selectedCurrency + ", defaultInputValue=" + this.defaultInputValue + ", currencyAdapter=" + this.currencyAdapter + ", selectedCurrencyPosition=" + this.selectedCurrencyPosition + ", isCurrencySwapped=" + this.isCurrencySwapped + ", swapButtonListener=" + this.swapButtonListener + ", currencySelectListener=" + this.currencySelectListener + ", currencyFromListener=" + this.currencyFromListener + ", currencyToListener=" + this.currencyToListener + ", conversionListener=" + this.conversionListener + ')';
    }

    /**
     * Folds all eleven fields in declaration order with the multiply-by-31 scheme, with int
     * overflow wrapping silently. For example, if the first five terms are all 0, a true
     * isCurrencySwapped makes result 0*31+1=1. The next step turns that into 31 plus the
     * swapButtonListener hash, or just 31 when that listener is null.
     */
    public int hashCode() {
        int result = this.exchangeCurrency == null ? 0 : this.exchangeCurrency.hashCode();
        result = result * 31 + (this.selectedCurrency == null ? 0 : this.selectedCurrency.hashCode());
        // Double.hashCode works on the value's bits, so 0.0 and -0.0 hash differently. This
        // matches equals, where Double.compare also treats them as unequal and treats NaN as equal
        // to NaN, which keeps equals and hashCode consistent.
        result = result * 31 + Double.hashCode(this.defaultInputValue);
        result = result * 31 + (this.currencyAdapter == null ? 0 : this.currencyAdapter.hashCode());
        result = result * 31 + Integer.hashCode(this.selectedCurrencyPosition);
        result = result * 31 + (this.isCurrencySwapped ? 1 : 0);
        result = result * 31 + (this.swapButtonListener == null ? 0 : this.swapButtonListener.hashCode());
        result = result * 31 + (this.currencySelectListener == null ? 0 : this.currencySelectListener.hashCode());
        result = result * 31 + (this.currencyFromListener == null ? 0 : this.currencyFromListener.hashCode());
        result = result * 31 + (this.currencyToListener == null ? 0 : this.currencyToListener.hashCode());
        return result * 31 + this.conversionListener.hashCode();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MiriZoData)) {
            return false;
        }
        MiriZoData miriZoData = (MiriZoData) obj;
        // Any single differing field returns false. Intrinsics.areEqual is null-safe, so two null
        // fields count as equal, and listeners compare with their own equals.
        if (!Intrinsics.areEqual(this.exchangeCurrency, miriZoData.exchangeCurrency) || !Intrinsics.areEqual(this.selectedCurrency, miriZoData.selectedCurrency) || Double.compare(this.defaultInputValue, miriZoData.defaultInputValue) != 0 || !Intrinsics.areEqual(this.currencyAdapter, miriZoData.currencyAdapter) || this.selectedCurrencyPosition != miriZoData.selectedCurrencyPosition || this.isCurrencySwapped != miriZoData.isCurrencySwapped || !Intrinsics.areEqual(this.swapButtonListener, miriZoData.swapButtonListener) || !Intrinsics.areEqual(this.currencySelectListener, miriZoData.currencySelectListener) || !Intrinsics.areEqual(this.currencyFromListener, miriZoData.currencyFromListener) || !Intrinsics.areEqual(this.currencyToListener, miriZoData.currencyToListener) || !Intrinsics.areEqual(this.conversionListener, miriZoData.conversionListener)) {
            return false;
        }
        return true;
    }
}
