/*
 * Immutable value holder for one equity holding: identifiers, last price and its time, market
 * value, name, today's price change, unrealized profit in money and percent, and volume. The
 * constructor null-checks every reference argument except priceChangePercentToday, which may be
 * null, and precomputes two sign flags from the percentages. equals, hashCode and toString cover
 * the ten constructor values but not the flags; since each flag follows from a compared value,
 * equal objects always carry equal flags.
 */
package app.equity.dto;

import kotlin.jvm.internal.Intrinsics;

import no.mivarex.common.data.dto.MoneyDto;

import strings.StringLookup;

public final class EquityHoldingDto {

    private final String instrumentId;

    private final String isin;

    private final MoneyDto lastPrice;

    private final String lastPriceTime;

    private final MoneyDto marketValue;

    private final String name;

    /**
     * Nullable; null means no change is known, and every method here keeps it apart from zero
     * rather than treating it as 0.0.
     */
    private final Double priceChangePercentToday;

    private final MoneyDto unrealizedProfit;

    /**
     * Primitive double; equals uses Double.compare, so NaN equals NaN and 0.0 differs from -0.0,
     * which matches Double.hashCode below.
     */
    private final double unrealizedProfitPercent;

    private final String volume;

    /**
     * Set once in the constructor: true only when a price change is present and below zero.
     */
    private final boolean priceChangeNegative;

    /**
     * Set once in the constructor: true only when unrealizedProfitPercent is below zero, so 0.0
     * and NaN both give false.
     */
    private final boolean unrealizedLoss;

    private int hashCache;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EquityHoldingDto)) {
            return false;
        }
        EquityHoldingDto other = (EquityHoldingDto) obj;
        // areEqual on the boxed Double compares by value, so two null changes are equal and a null
        // never equals a number.
        if (!Intrinsics.areEqual(this.instrumentId, other.instrumentId) || !Intrinsics.areEqual(this.isin, other.isin) || !Intrinsics.areEqual(this.lastPrice, other.lastPrice) || !Intrinsics.areEqual(this.lastPriceTime, other.lastPriceTime) || !Intrinsics.areEqual(this.marketValue, other.marketValue) || !Intrinsics.areEqual(this.name, other.name) || !Intrinsics.areEqual(this.priceChangePercentToday, other.priceChangePercentToday) || !Intrinsics.areEqual(this.unrealizedProfit, other.unrealizedProfit) || Double.compare(this.unrealizedProfitPercent, other.unrealizedProfitPercent) != 0 || !Intrinsics.areEqual(this.volume, other.volume)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int priceChangeHash;
        // Folds the six fields that are guaranteed non-null first; the nullable price change is
        // handled separately below.
        int hashCode = ((((((((((this.instrumentId.hashCode() * 31) + this.isin.hashCode()) * 31) + this.lastPrice.hashCode()) * 31) + this.lastPriceTime.hashCode()) * 31) + this.marketValue.hashCode()) * 31) + this.name.hashCode()) * 31;
        Double priceChange = this.priceChangePercentToday;
        // A null change contributes 0, so two holdings that differ only by both having null still
        // hash alike, consistent with equals.
        if (priceChange == null) {
            priceChangeHash = 0;
        } else {
            priceChangeHash = priceChange.hashCode();
        }
        // Remaining fields continue the same 31-multiplier fold; the double goes through
        // Double.hashCode to stay consistent with the Double.compare test in equals.
        return ((((((hashCode + priceChangeHash) * 31) + this.unrealizedProfit.hashCode()) * 31) + Double.hashCode(this.unrealizedProfitPercent)) * 31) + this.volume.hashCode();
    }

    @Override
    public String toString() {
        String instrumentId = this.instrumentId;
        String isin = this.isin;
        MoneyDto lastPrice = this.lastPrice;
        String lastPriceTime = this.lastPriceTime;
        MoneyDto marketValue = this.marketValue;
        String name = this.name;
        Double priceChangePercentToday = this.priceChangePercentToday;
        MoneyDto unrealizedProfit = this.unrealizedProfit;
        double unrealizedProfitPercent = this.unrealizedProfitPercent;
        String volume = this.volume;
        return "EquityHoldingDto(instrumentId=" + instrumentId + ", isin=" + isin + ", lastPrice=" + lastPrice + ", lastPriceTime=" + lastPriceTime + ", marketValue=" + marketValue + ", name=" + name + ", priceChangePercentToday=" + priceChangePercentToday + ", unrealizedProfit=" + unrealizedProfit + ", unrealizedProfitPercent=" + unrealizedProfitPercent + ", volume=" + volume + ")";
    }

    public EquityHoldingDto(String instrumentId, String isin, MoneyDto lastPrice, String lastPriceTime, MoneyDto marketValue, String name, Double priceChangePercentToday, MoneyDto unrealizedProfit, double unrealizedProfitPercent, String volume) {
        Intrinsics.checkNotNullParameter(instrumentId, StringLookup.a(4123));
        Intrinsics.checkNotNullParameter(isin, "isin");
        Intrinsics.checkNotNullParameter(lastPrice, "lastPrice");
        Intrinsics.checkNotNullParameter(lastPriceTime, "lastPriceTime");
        Intrinsics.checkNotNullParameter(marketValue, "marketValue");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(unrealizedProfit, "unrealizedProfit");
        Intrinsics.checkNotNullParameter(volume, "volume");
        this.instrumentId = instrumentId;
        this.isin = isin;
        this.lastPrice = lastPrice;
        this.lastPriceTime = lastPriceTime;
        this.marketValue = marketValue;
        this.name = name;
        this.priceChangePercentToday = priceChangePercentToday;
        this.unrealizedProfit = unrealizedProfit;
        this.unrealizedProfitPercent = unrealizedProfitPercent;
        this.volume = volume;
        // For example -1.5 gives true, while 0.0 and null give false; the null test must come
        // first because the comparison unboxes the Double and would throw on null.
        this.priceChangeNegative = priceChangePercentToday != null && priceChangePercentToday < 0.0d;
        // For example -0.2 gives true and 3.0 gives false.
        this.unrealizedLoss = unrealizedProfitPercent < 0.0d;
        this.hashCache = -1;
    }

    public final String getInstrumentId() {
        return this.instrumentId;
    }

    public final MoneyDto getLastPrice() {
        return this.lastPrice;
    }

    public final String getLastPriceTime() {
        return this.lastPriceTime;
    }

    public final MoneyDto getMarketValue() {
        return this.marketValue;
    }

    public final String getName() {
        return this.name;
    }

    public final Double getPriceChangePercentToday() {
        return this.priceChangePercentToday;
    }

    public final MoneyDto getUnrealizedProfit() {
        return this.unrealizedProfit;
    }

    public final double getUnrealizedProfitPercent() {
        return this.unrealizedProfitPercent;
    }

    public final String getVolume() {
        return this.volume;
    }

    public final boolean isUnrealizedLoss() {
        return this.unrealizedLoss;
    }

    public final boolean isPriceChangeNegative() {
        return this.priceChangeNegative;
    }
}
