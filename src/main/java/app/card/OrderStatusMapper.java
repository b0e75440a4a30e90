package app.card;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.CardOrderStatusResponse;
import no.mivarex.minbank.models.dto.CardDtoMapperKt;
import no.mivarex.minbank.models.dto.CardOrderStatusDto;

import strings.StringLookup;

import ve.l_2;

import we.s_2;
import we.u_2;

/**
 * Turns an order-status response into a single DTO.
 */
final class OrderStatusMapper extends u_2 implements l_2 {
    public static final OrderStatusMapper INSTANCE = new OrderStatusMapper();

    OrderStatusMapper() {
        super(1);
    }

    public final CardOrderStatusDto map(BaseResponse baseResponse) {
        s_2.i(baseResponse, StringLookup.get(11223));
        // The data must be a CardOrderStatusResponse or the cast fails. Missing data yields null.
        CardOrderStatusResponse cardOrderStatusResponse = (CardOrderStatusResponse) baseResponse.getData();
        if (cardOrderStatusResponse != null) {
            return CardDtoMapperKt.toCardOrderStatusDto(cardOrderStatusResponse);
        }
        return null;
    }

    @Override
    public Object b0(Object obj) {
        return map((BaseResponse) obj);
    }
}
