/*
 * Immutable value describing one currency: its code, country, an integer unit, currency and
 * country display names, and an integer flag. Equality, hashing and the text form all use the same
 * six fields, so two instances with equal fields are interchangeable as map keys or set members.
 */
package currency;

import strings.StringLookup;

import kotlin.jvm.internal.Intrinsics;

public final class CurrencyDto {
    private final String currency;
    private final int flag;
    private final String country;
    private final int unit;
    private final String currencyName;
    private final String countryName;

    /**
     * The argument order differs from the field order: flag comes last, after countryName.
     * Positional callers must follow this order. The four String arguments must be non-null,
     * because checkNotNullParameter throws on null. The two int arguments are primitives and need
     * no check.
     */
    public CurrencyDto(final String currency,
                       final String country,
                       final int unit,
                       final String currencyName,
                       final String countryName,
                       final int flag) {
        Intrinsics.checkNotNullParameter(currency, StringLookup.get(2789));
        Intrinsics.checkNotNullParameter(country, "country");
        Intrinsics.checkNotNullParameter(currencyName, "currencyName");
        Intrinsics.checkNotNullParameter(countryName, "countryName");
        this.currency = currency;
        this.country = country;
        this.unit = unit;
        this.currencyName = currencyName;
        this.countryName = countryName;
        this.flag = flag;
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

    public final String getCurrencyName() {
        return currencyName;
    }

    public final int getFlag() {
        return flag;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;

        if (!(other instanceof CurrencyDto)) return false;

        final CurrencyDto that = (CurrencyDto) other;

        // Intrinsics.areEqual is a null-tolerant equals. The constructor checks already guarantee
        // that every String field here is non-null.
        if (!Intrinsics.areEqual(this.currency, that.currency)) return false;

        if (!Intrinsics.areEqual(this.country, that.country)) return false;

        if (this.unit != that.unit) return false;

        if (!Intrinsics.areEqual(this.currencyName, that.currencyName)) return false;

        if (!Intrinsics.areEqual(this.countryName, that.countryName)) return false;

        return this.flag == that.flag;
    }

    /**
     * The unit is an int in this class, while both rate classes store it as a double.
     */
    public final int getUnit() {
        return unit;
    }

    @Override
    public int hashCode() {
        // The hash folds the fields with multiplier 31 in the same order that equals compares
        // them, so equal objects always hash equally. Intermediate products overflow and wrap
        // silently, which is harmless for a hash.
        final int result = this.currency.hashCode();

        return (31 * (31 * (31 * (31 * (31 * result
                + this.country.hashCode()) + Integer.hashCode(this.unit))
                + this.currencyName.hashCode()) + this.countryName.hashCode())
                + Integer.hashCode(this.flag));
    }

    @Override
    public String toString() {
        final String currency = this.currency;

        final String country = this.country;

        final int unit = this.unit;

        final String currencyName = this.currencyName;

        final String countryName = this.countryName;

        final int flag = this.flag;

        // Every field is listed in constructor order, which makes the output usable for logging
        // and for comparing instances by eye.
        return "CurrencyDto(currency=" + currency
                + ", country=" + country + ", unit=" + unit + ", currencyName=" + currencyName
                + ", countryName=" + countryName + ", flag=" + flag + ")";
    }
}
