/*
 * Immutable exchange-rate quote for one currency against a base currency. It holds the update date
 * as a string, a unit, buy, sell and mid transfer rates, and buy and sell cash rates. The unit is
 * read only by getSellRatePerUnit, which divides the transfer sell rate by it. equals, hashCode
 * and toString cover all eleven fields, in the same order as the constructor arguments.
 */
package currency;

import strings.StringLookup;

import kotlin.jvm.internal.Intrinsics;

public final class CurrencyRateDto {
    private final String baseCurrency;

    private final String baseCountry;

    private final String updatedDate;

    private final double unit;
    private final double sellRateTransfer;
    private final double midRate;

    private final String currency;

    private final String country;
    private final double buyRateCash;
    private final double sellRateCash;
    private final double buyRateTransfer;

    /**
     * The argument order does not match the field declaration order. buyRateTransfer comes before
     * sellRateTransfer, and currency and country follow midRate. Four doubles sit next to each
     * other and two more follow, so swapping two of them compiles silently and yields wrong rates.
     */
    public CurrencyRateDto(final String baseCurrency,
                           final String baseCountry,
                           final String updatedDate,
                           final double unit,
                           final double buyRateTransfer,
                           final double sellRateTransfer,
                           final double midRate,

                           final String currency,

                           final String country,
                           final double buyRateCash,
                           final double sellRateCash) {
        // Each null check sits directly before its assignment, so a null String throws at that
        // point. No object is returned in that case.
        Intrinsics.checkNotNullParameter(baseCurrency, StringLookup.get(2763));
        this.baseCurrency = baseCurrency;

        Intrinsics.checkNotNullParameter(baseCountry, "baseCountry");
        this.baseCountry = baseCountry;

        Intrinsics.checkNotNullParameter(updatedDate, "updatedDate");
        this.updatedDate = updatedDate;

        // The doubles are stored without validation, so zero, negative and NaN values are all
        // accepted.
        this.unit = unit;

        this.sellRateTransfer = sellRateTransfer;

        this.midRate = midRate;

        Intrinsics.checkNotNullParameter(currency, "currency");
        this.currency = currency;

        Intrinsics.checkNotNullParameter(country, "country");
        this.country = country;

        this.buyRateCash = buyRateCash;

        this.sellRateCash = sellRateCash;

        this.buyRateTransfer = buyRateTransfer;
    }

    public final String getBaseCountry() {
        return baseCountry;
    }

    public final String getBaseCurrency() {
        return baseCurrency;
    }


    public final double getBuyRateCash() {
        return buyRateCash;
    }

    public final double getBuyRateTransfer() {
        return buyRateTransfer;
    }

    public final double getMidRate() {
        return midRate;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;

        if (!(other instanceof CurrencyRateDto)) return false;

        final CurrencyRateDto that = (CurrencyRateDto) other;

        if (!Intrinsics.areEqual(this.baseCurrency, that.baseCurrency)) return false;

        if (!Intrinsics.areEqual(this.baseCountry, that.baseCountry)) return false;

        if (!Intrinsics.areEqual(this.updatedDate, that.updatedDate)) return false;

        // Double.compare is used instead of == for the doubles. It treats NaN as equal to NaN and
        // tells 0.0 apart from -0.0. This matches Double.hashCode, so equal objects still produce
        // equal hashes.
        if (Double.compare(this.unit, that.unit) != 0) return false;

        if (Double.compare(this.buyRateTransfer, that.buyRateTransfer) != 0) return false;
        if (Double.compare(this.sellRateTransfer, that.sellRateTransfer) != 0) return false;
        if (Double.compare(this.midRate, that.midRate) != 0) return false;

        if (!Intrinsics.areEqual(this.currency, that.currency)) return false;

        if (!Intrinsics.areEqual(this.country, that.country)) return false;

        if (Double.compare(this.buyRateCash, that.buyRateCash) != 0) return false;

        return Double.compare(this.sellRateCash, that.sellRateCash) == 0;
    }

    public final double getSellRateCash() {
        return sellRateCash;
    }

    /**
     * The result is the transfer sell rate for a single unit, using double division. For example,
     * sellRateTransfer 950.0 with unit 100.0 gives 9.5. A zero unit gives Infinity, or NaN when
     * the rate is also zero, and never throws.
     */
    public final double getSellRatePerUnit() {
        return sellRateTransfer / unit;
    }

    public final double getSellRateTransfer() {
        return sellRateTransfer;
    }


    @Override
    public int hashCode() {
        // The fold is split into two statements. The first covers the fields from baseCurrency
        // through currency, and the second continues with country and the two cash rates. Together
        // they give the same value as one 31-based fold in the order that equals uses.
        final int result = 31 * (31 * (31 * (31 * (31 * (31 * (31 * this.baseCurrency.hashCode()
                + this.baseCountry.hashCode())
                + this.updatedDate.hashCode()) + Double.hashCode(this.unit))
                + Double.hashCode(this.buyRateTransfer)) + Double.hashCode(this.sellRateTransfer))
                + Double.hashCode(this.midRate)) + this.currency.hashCode();

        return (31 * (31 * (31 * result
                + this.country.hashCode()) + Double.hashCode(this.buyRateCash))
                + Double.hashCode(this.sellRateCash));
    }

    public final String getUpdatedDate() {
        return updatedDate;
    }

    @Override
    public String toString() {
        final String baseCurrency = this.baseCurrency;

        final String baseCountry = this.baseCountry;

        final String updatedDate = this.updatedDate;

        final double unit = this.unit;

        final double buyRateTransfer = this.buyRateTransfer;

        final double sellRateTransfer = this.sellRateTransfer;

        final double midRate = this.midRate;

        final String currency = this.currency;

        final String country = this.country;

        final double buyRateCash = this.buyRateCash;

        final double sellRateCash = this.sellRateCash;

        // Fields appear in constructor order, and doubles use Java's default double-to-string
        // form.
        return "CurrencyRateDto(baseCurrency=" + baseCurrency
                + ", baseCountry=" + baseCountry + ", updatedDate=" + updatedDate + ", unit=" + unit
                + ", buyRateTransfer=" + buyRateTransfer + ", sellRateTransfer=" + sellRateTransfer
                + ", midRate=" + midRate + ", currency=" + currency + ", country=" + country
                + ", buyRateCash=" + buyRateCash + ", sellRateCash=" + sellRateCash + ")";
    }
}
