/*
 * Turns the data of an order-status BaseResponse into a CardOrderStatusDto through
 * toCardOrderStatusDto. It is the mapper getOrderStatus passes to remoteFlow.
 */
package app.card;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.CardOrderStatusResponse;
import no.mivarex.minbank.models.dto.CardDtoMapperKt;
import no.mivarex.minbank.models.dto.CardOrderStatusDto;

import strings.StringLookup;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class OrderStatusMapper extends Lambda implements Function1 {
    public static final OrderStatusMapper INSTANCE = new OrderStatusMapper();

    OrderStatusMapper() {
        super(1);
    }

    public final CardOrderStatusDto map(BaseResponse baseResponse) {
        Intrinsics.checkNotNullParameter(baseResponse, StringLookup.get(11223));
        // The cast requires the data to be a CardOrderStatusResponse; any other type throws
        // ClassCastException.
        CardOrderStatusResponse cardOrderStatusResponse = (CardOrderStatusResponse) baseResponse.getData();
        if (cardOrderStatusResponse != null) {
            return CardDtoMapperKt.toCardOrderStatusDto(cardOrderStatusResponse);
        }
        // Unlike CardsMapper, missing data gives null, so collectors must handle a null DTO.
        return null;
    }

    @Override
    public Object invoke(Object obj) {
        return map((BaseResponse) obj);
    }
}
