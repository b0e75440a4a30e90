/*
 * Pairs a currency string with a BigDecimal amount as an immutable value, which MoneyFormatter
 * turns into display text.
 */
package app.card.epoxy;

import java.math.BigDecimal;

import kotlin.jvm.internal.Intrinsics;
import strings.StringLookup;

public final class EpoxyMoney {
    private final String currency;
    private final BigDecimal value;

    public EpoxyMoney(String currency, BigDecimal value) {
        Intrinsics.checkNotNullParameter(currency, StringLookup.get(9227));
        Intrinsics.checkNotNullParameter(value, "value");
        this.currency = currency;
        this.value = value;
    }

    public final String getCurrency() {
        return this.currency;
    }

    public final BigDecimal getValue() {
        return this.value;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EpoxyMoney)) {
            return false;
        }
        EpoxyMoney epoxyMoney = (EpoxyMoney) obj;
        // BigDecimal.equals is scale-sensitive, so the amounts 1.0 and 1.00 in the same currency
        // are not equal here, even though they are numerically the same.
        return Intrinsics.areEqual(this.currency, epoxyMoney.currency) && Intrinsics.areEqual(this.value, epoxyMoney.value);
    }

    public int hashCode() {
        // This stays consistent with equals because BigDecimal's hash also depends on scale, so
        // 1.0 and 1.00 give different hashes.
        return this.value.hashCode() + (this.currency.hashCode() * 31);
    }

    public String toString() {
        return "EpoxyMoney(currency=" + this.currency + ", value=" + this.value + ")";
    }
}
