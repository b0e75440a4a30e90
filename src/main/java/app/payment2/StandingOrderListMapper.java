/*
 * Maps a BaseResponse whose payload is a list of StandingOrderResponse into a list of
 * standing-order DTOs, one per element, using AgreementsDtoMapperKt. The shared INSTANCE is a
 * stateless one-argument function whose invoke casts its argument and delegates.
 */
package app.payment2;

import java.util.ArrayList;
import java.util.List;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.StandingOrderResponse;
import no.mivarex.minbank.models.dto.AgreementsDtoMapperKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.collections.CollectionsKt;

import strings.StringLookup;

final class StandingOrderListMapper extends Lambda implements Function1 {
    public static final StandingOrderListMapper INSTANCE = new StandingOrderListMapper();

    StandingOrderListMapper() {
        super(1);
    }

    public final List toStandingOrderList(BaseResponse encryptedStandingOrdersResponse) {
        List out;
        Intrinsics.checkNotNullParameter(encryptedStandingOrdersResponse, StringLookup.a(13331));
        List data = (List) encryptedStandingOrdersResponse.getData();
        // Null data does not throw here, unlike in the single-object mappers. The result then
        // is an empty list.
        if (data != null) {
            // Because data is a List, collectionSizeOrDefault returns its size, so the list is
            // pre-sized exactly. For example, three orders give capacity 3 and three DTOs in the
            // same order.
            out = new ArrayList(CollectionsKt.collectionSizeOrDefault(data, 10));
            // Each element is cast to StandingOrderResponse as it is read, so an element of
            // another type throws ClassCastException partway through the loop.
            for (StandingOrderResponse response : (Iterable<StandingOrderResponse>) data) {
                out.add(AgreementsDtoMapperKt.toStandingOrderDto(response));
            }
        } else {
            out = CollectionsKt.emptyList();
        }
        return out;
    }

    @Override
    public Object invoke(Object obj) {
        return toStandingOrderList((BaseResponse) obj);
    }
}
