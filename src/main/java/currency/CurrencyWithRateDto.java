/*
 * Immutable flat record that holds the fields of CurrencyDto together with those of
 * CurrencyRateDto, with currency and country stored once. Here unit is a double, as in
 * CurrencyRateDto, and not an int as in CurrencyDto. No per-unit value is derived here.
 * baseCurrency and baseCountry are read only by equals, hashCode and toString. All fourteen fields
 * take part in equality, hashing and the text form.
 */
package currency;

import strings.StringLookup;

import kotlin.jvm.internal.Intrinsics;

public final class CurrencyWithRateDto {

    /**
     * These fields describe the quoted currency and match CurrencyDto's String and flag fields.
     */
    private final String currency;
    private final String country;
    private final String currencyName;
    private final String countryName;
    private final int flag;

    /**
     * These describe the currency the rates are quoted against and when the quote was updated.
     * updatedDate is kept as an unparsed string.
     */
    private final String baseCurrency;
    private final String baseCountry;
    private final String updatedDate;

    /**
     * These are the rate figures. Like CurrencyRateDto, this class keeps the transfer and cash
     * rates and the unit as doubles.
     */
    private final double unit;
    private final double buyRateTransfer;
    private final double sellRateTransfer;
    private final double midRate;

    private final double buyRateCash;
    private final double sellRateCash;

    /**
     * The arguments follow the field declaration order, which is not the order CurrencyRateDto's
     * constructor uses. Copying values positionally from one constructor call to the other would
     * put the rates in the wrong slots. Six doubles are adjacent, so a swap between them compiles
     * without error.
     */
    public CurrencyWithRateDto(final String currency,
                               final String country,
                               final String currencyName,
                               final String countryName,
                               final int flag,
                               final String baseCurrency,
                               final String baseCountry,
                               final String updatedDate,
                               final double unit,
                               final double buyRateTransfer,
                               final double sellRateTransfer,
                               final double midRate,
                               final double buyRateCash,
                               final double sellRateCash) {
        Intrinsics.checkNotNullParameter(currency, StringLookup.get(2773));
        this.currency = currency;

        Intrinsics.checkNotNullParameter(country, "country");
        this.country = country;

        Intrinsics.checkNotNullParameter(currencyName, "currencyName");
        this.currencyName = currencyName;

        Intrinsics.checkNotNullParameter(countryName, "countryName");
        this.countryName = countryName;

        // flag is a primitive int, so it skips the null check.
        this.flag = flag;

        Intrinsics.checkNotNullParameter(baseCurrency, "baseCurrency");
        this.baseCurrency = baseCurrency;

        Intrinsics.checkNotNullParameter(baseCountry, "baseCountry");
        this.baseCountry = baseCountry;

        Intrinsics.checkNotNullParameter(updatedDate, "updatedDate");
        this.updatedDate = updatedDate;

        // The six doubles are stored unvalidated, so zero, negative and NaN values are kept as
        // given.
        this.unit = unit;
        this.buyRateTransfer = buyRateTransfer;
        this.sellRateTransfer = sellRateTransfer;
        this.midRate = midRate;
        this.buyRateCash = buyRateCash;
        this.sellRateCash = sellRateCash;
    }

    public final double getBuyRateCash() {
        return buyRateCash;
    }

    public final double getBuyRateTransfer() {
        return buyRateTransfer;
    }

    public final String getCountry() {
        return country;
    }

    public final String getCountryName() {
        return countryName;
    }

    public final String getCurrency() {
        return currency;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;

        if (!(other instanceof CurrencyWithRateDto)) return false;

        final CurrencyWithRateDto that = (CurrencyWithRateDto) other;

        if (!Intrinsics.areEqual(this.currency, that.currency)) return false;

        if (!Intrinsics.areEqual(this.country, that.country)) return false;

        if (!Intrinsics.areEqual(this.currencyName, that.currencyName)) return false;

        if (!Intrinsics.areEqual(this.countryName, that.countryName)) return false;

        // This check is placed between the String comparisons because equals follows constructor
        // order, not type grouping.
        if (this.flag != that.flag) return false;

        if (!Intrinsics.areEqual(this.baseCurrency, that.baseCurrency)) return false;

        if (!Intrinsics.areEqual(this.baseCountry, that.baseCountry)) return false;

        if (!Intrinsics.areEqual(this.updatedDate, that.updatedDate)) return false;

        // Double.compare makes NaN equal to NaN and 0.0 different from -0.0. This keeps equals
        // consistent with Double.hashCode below.
        if (Double.compare(this.unit, that.unit) != 0) return false;

        if (Double.compare(this.buyRateTransfer, that.buyRateTransfer) != 0) return false;
        if (Double.compare(this.sellRateTransfer, that.sellRateTransfer) != 0) return false;
        if (Double.compare(this.midRate, that.midRate) != 0) return false;
        if (Double.compare(this.buyRateCash, that.buyRateCash) != 0) return false;

        return Double.compare(this.sellRateCash, that.sellRateCash) == 0;
    }

    public final String getCurrencyName() {
        return currencyName;
    }

    public final int getFlag() {
        return flag;
    }

    public final double getMidRate() {
        return midRate;
    }

    @Override
    public int hashCode() {
        // The first statement folds the first thirteen fields with multiplier 31, from currency
        // through buyRateCash. The return then adds sellRateCash as the fourteenth. Overflow wraps
        // silently.
        final int result = 31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * this.currency.hashCode()
                + this.country.hashCode()) + this.currencyName.hashCode())
                + this.countryName.hashCode()) + Integer.hashCode(this.flag))
                + this.baseCurrency.hashCode()) + this.baseCountry.hashCode())
                + this.updatedDate.hashCode()) + Double.hashCode(this.unit))
                + Double.hashCode(this.buyRateTransfer)) + Double.hashCode(this.sellRateTransfer))
                + Double.hashCode(this.midRate)) + Double.hashCode(this.buyRateCash);

        return (31 * result
                + Double.hashCode(this.sellRateCash));
    }

    public final double getSellRateCash() {
        return sellRateCash;
    }

    public final double getSellRateTransfer() {
        return sellRateTransfer;
    }

    /**
     * The unit is returned as stored; no division by it happens in this class.
     */
    public final double getUnit() {
        return unit;
    }

    public final String getUpdatedDate() {
        return updatedDate;
    }

    @Override
    public String toString() {
        final String currency = this.currency;

        final String country = this.country;

        final String currencyName = this.currencyName;

        final String countryName = this.countryName;

        final int flag = this.flag;

        final String baseCurrency = this.baseCurrency;

        final String baseCountry = this.baseCountry;

        final String updatedDate = this.updatedDate;

        final double unit = this.unit;

        final double buyRateTransfer = this.buyRateTransfer;

        final double sellRateTransfer = this.sellRateTransfer;

        final double midRate = this.midRate;

        final double buyRateCash = this.buyRateCash;

        final double sellRateCash = this.sellRateCash;

        // All fourteen fields are printed in constructor order.
        return "CurrencyWithRateDto(currency=" + currency
                + ", country=" + country + ", currencyName=" + currencyName
                + ", countryName=" + countryName + ", flag=" + flag
                + ", baseCurrency=" + baseCurrency + ", baseCountry=" + baseCountry
                + ", updatedDate=" + updatedDate + ", unit=" + unit
                + ", buyRateTransfer=" + buyRateTransfer + ", sellRateTransfer=" + sellRateTransfer
                + ", midRate=" + midRate
                + ", buyRateCash=" + buyRateCash + ", sellRateCash=" + sellRateCash + ")";
    }
}
