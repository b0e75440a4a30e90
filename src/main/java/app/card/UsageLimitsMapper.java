/*
 * Maps each CardUsageLimitResponse in a response's data list to a DTO with toDtoFromResponse,
 * keeping the order. It serves getUsageLimits and, through it, the one-argument reorderCard.
 */
package app.card;

import java.util.ArrayList;
import java.util.List;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.CardUsageLimitResponse;
import no.mivarex.minbank.models.dto.CardUsageLimitDtoMapperKt;

import strings.StringLookup;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class UsageLimitsMapper extends Lambda implements Function1 {
    public static final UsageLimitsMapper INSTANCE = new UsageLimitsMapper();

    UsageLimitsMapper() {
        super(1);
    }

    public final List map(BaseResponse baseResponse) {
        ArrayList arrayList;
        Intrinsics.checkNotNullParameter(baseResponse, StringLookup.get(11336));
        List<CardUsageLimitResponse> list = (List) baseResponse.getData();
        if (list != null) {
            // Capacity equals the list size; for example, two limits give an ArrayList sized 2.
            arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
            for (CardUsageLimitResponse cardUsageLimitResponse : list) {
                arrayList.add(CardUsageLimitDtoMapperKt.toDtoFromResponse(cardUsageLimitResponse));
            }
        } else {
            // Null data gives null, not an empty list, which differs from CardsMapper. An empty
            // data list still gives an empty ArrayList.
            arrayList = null;
        }
        return arrayList;
    }

    @Override
    public Object invoke(Object obj) {
        return map((BaseResponse) obj);
    }
}
