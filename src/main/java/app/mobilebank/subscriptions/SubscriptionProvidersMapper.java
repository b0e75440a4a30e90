/*
 * Unwraps the list carried by a subscription-providers response and converts it to provider DTOs.
 * The repository passes the shared INSTANCE as the mapper for its providers request, and its cache
 * updater applies the same conversion before storing.
 */
package app.mobilebank.subscriptions;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.dto.SubscriptionDtoMapperKt;

import strings.StringLookup;

final class SubscriptionProvidersMapper extends Lambda implements Function1 {
    public static final SubscriptionProvidersMapper INSTANCE = new SubscriptionProvidersMapper();

    SubscriptionProvidersMapper() {
        super(1);
    }

    public final List invoke(BaseResponse baseResponse) {
        Intrinsics.checkNotNullParameter(baseResponse, StringLookup.get(9039));
        List list = (List) baseResponse.getData();
        // Null data yields null, not an empty list.
        return list != null ? SubscriptionDtoMapperKt.toSubscriptionProvidersDtos(list) : null;
    }

    @Override
    public Object invoke(Object obj) {
        return invoke((BaseResponse) obj);
    }
}
