package app.card;

import java.util.ArrayList;
import java.util.List;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.CardResponse;
import no.mivarex.minbank.models.dto.CardDtoMapperKt;

import strings.StringLookup;

import ve.l_2;

import we.s_2;
import we.u_2;

/**
 * Maps fetched cards to DTOs with the same conversion CacheCardsLambda applies before caching.
 */
final class CardsMapper extends u_2 implements l_2 {
    public static final CardsMapper INSTANCE = new CardsMapper();

    CardsMapper() {
        super(1);
    }

    public final List map(BaseResponse baseResponse) {
        s_2.i(baseResponse, StringLookup.get(11359));
        List list = (List) baseResponse.getData();
        // Absent data never produces null here; the fallback value is returned. Otherwise, for
        // example, two responses map to two DTOs in order.
        if (list != null) {
            List<CardResponse> list2 = list;
            ArrayList cardDtos = new ArrayList(he.s_2.w(list2, 10));
            for (CardResponse cardResponse : list2) {
                cardDtos.add(CardDtoMapperKt.toCardDto(cardResponse));
            }
            return cardDtos;
        }
        return he.s_2.l();
    }

    @Override
    public Object b0(Object obj) {
        return map((BaseResponse) obj);
    }
}
