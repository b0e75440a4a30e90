/*
 * Arithmetic on MoneyDto that keeps the currency: negate2 flips the sign, and subtract2 works only
 * on amounts in the same currency.
 */
package app.money2;

import no.mivarex.common.data.dto.MoneyDto;

import kotlin.jvm.internal.Intrinsics;

public abstract class MoneyOpsKt {
    public static final MoneyDto negate2(MoneyDto money) {
        return new MoneyDto(money.getCurrency(), money.getValue().negate());
    }

    public static final MoneyDto subtract2(MoneyDto money, MoneyDto other) {
        // For example, NOK 100 minus NOK 30 gives NOK 70, while NOK minus EUR throws.
        if (Intrinsics.areEqual(money.getCurrency(), other.getCurrency())) {
            return new MoneyDto(money.getCurrency(), money.getValue().subtract(other.getValue()));
        }
        throw new IllegalArgumentException("Currencies does not match");
    }
}
