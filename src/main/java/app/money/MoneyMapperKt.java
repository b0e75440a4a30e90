package app.money;

import java.math.BigDecimal;

import kotlin.jvm.internal.Intrinsics;

import no.mivarex.common.data.dto.MoneyDto;
import no.mivarex.common.data.entity.response.MoneyResponse;

import strings.StringLookup;

/**
 * Conversions between MoneyDto and MoneyResponse. Currency and amount are carried over as given,
 * with no scaling or rounding of the BigDecimal.
 */
public abstract class MoneyMapperKt {
    public static final MoneyDto toMoneyDto(BigDecimal $this$toMoneyDto, String currency) {
        Intrinsics.checkNotNullParameter($this$toMoneyDto, StringLookup.get(7690));
        Intrinsics.checkNotNullParameter(currency, "currency");
        // Both money types take the currency first and the amount second. The receiver supplies
        // the amount.
        return new MoneyDto(currency, $this$toMoneyDto);
    }

    public static final MoneyDto responseToDto(MoneyResponse $this$responseToDto) {
        Intrinsics.checkNotNullParameter($this$responseToDto, "<this>");
        return new MoneyDto($this$responseToDto.getCurrency(), $this$responseToDto.getValue());
    }

    public static final MoneyResponse toMoneyResponse(BigDecimal $this$toMoneyResponse, String currency) {
        Intrinsics.checkNotNullParameter($this$toMoneyResponse, "<this>");
        Intrinsics.checkNotNullParameter(currency, "currency");
        return new MoneyResponse(currency, $this$toMoneyResponse);
    }

    public static final MoneyResponse dtoToResponse(MoneyDto $this$dtoToResponse) {
        Intrinsics.checkNotNullParameter($this$dtoToResponse, "<this>");
        return new MoneyResponse($this$dtoToResponse.getCurrency(), $this$dtoToResponse.getValue());
    }
}
