/*
 * Converts money values between a bare amount with a currency, MoneyDto and MoneyResponse. Each
 * function checks its arguments for null, then builds the target with currency first and amount
 * second.
 */
package app.money;

import java.math.BigDecimal;

import kotlin.jvm.internal.Intrinsics;

import no.mivarex.common.data.dto.MoneyDto;
import no.mivarex.common.data.entity.response.MoneyResponse;

import strings.StringLookup;

public abstract class MoneyMapperKt {
    public static final MoneyDto toMoneyDto(BigDecimal amount, String currency) {
        Intrinsics.checkNotNullParameter(amount, StringLookup.get(7690));
        Intrinsics.checkNotNullParameter(currency, "currency");
        // The constructor takes currency then amount, the reverse of this function's parameters.
        return new MoneyDto(currency, amount);
    }

    public static final MoneyDto responseToDto(MoneyResponse response) {
        Intrinsics.checkNotNullParameter(response, "<this>");
        // Copies currency and value across unchanged; dtoToResponse does the same in the other
        // direction.
        return new MoneyDto(response.getCurrency(), response.getValue());
    }

    public static final MoneyResponse toMoneyResponse(BigDecimal amount, String currency) {
        Intrinsics.checkNotNullParameter(amount, "<this>");
        Intrinsics.checkNotNullParameter(currency, "currency");
        return new MoneyResponse(currency, amount);
    }

    public static final MoneyResponse dtoToResponse(MoneyDto dto) {
        Intrinsics.checkNotNullParameter(dto, "<this>");
        return new MoneyResponse(dto.getCurrency(), dto.getValue());
    }
}
