/*
 * Converts a BaseResponse whose data is a list of CardResponse into card DTOs, in the same order.
 * It is the mapper getCards passes to remoteFlow. A response with null data yields an empty list,
 * never null.
 */
package app.card;

import java.util.ArrayList;
import java.util.List;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.CardResponse;
import no.mivarex.minbank.models.dto.CardDtoMapperKt;

import strings.StringLookup;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class CardsMapper extends Lambda implements Function1 {
    public static final CardsMapper INSTANCE = new CardsMapper();

    CardsMapper() {
        super(1);
    }

    public final List map(BaseResponse baseResponse) {
        Intrinsics.checkNotNullParameter(baseResponse, StringLookup.get(11359));
        List list = (List) baseResponse.getData();
        if (list != null) {
            List<CardResponse> list2 = list;
            // Sized from the list itself, so adding every converted card needs no regrowth.
            ArrayList cardDtos = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list2, 10));
            for (CardResponse cardResponse : list2) {
                cardDtos.add(CardDtoMapperKt.toCardDto(cardResponse));
            }
            return cardDtos;
        }
        return kotlin.collections.CollectionsKt.emptyList();
    }

    @Override
    public Object invoke(Object obj) {
        return map((BaseResponse) obj);
    }
}
