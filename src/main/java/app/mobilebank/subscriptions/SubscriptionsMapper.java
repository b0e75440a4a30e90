/*
 * Maps the list inside a subscriptions response to subscription DTOs. The repository uses it as
 * the mapper for the subscriptions request, and its cache updater applies the same conversion
 * before storing.
 */
package app.mobilebank.subscriptions;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.dto.SubscriptionDtoMapperKt;

import strings.StringLookup;

final class SubscriptionsMapper extends Lambda implements Function1 {
    public static final SubscriptionsMapper INSTANCE = new SubscriptionsMapper();

    SubscriptionsMapper() {
        super(1);
    }

    public final List invoke(BaseResponse baseResponse) {
        Intrinsics.checkNotNullParameter(baseResponse, StringLookup.get(9434));
        List list = (List) baseResponse.getData();
        // Null data passes through as null rather than becoming an empty list.
        return list != null ? SubscriptionDtoMapperKt.toSubscriptionDtos(list) : null;
    }

    @Override
    public Object invoke(Object obj) {
        return invoke((BaseResponse) obj);
    }
}
