/*
 * Turns a subscription-detail response envelope into a SubscriptionDetailDto, and the repository
 * gives the shared INSTANCE to the remote-flow helper as the mapper for its detail request. The
 * typed invoke unwraps getData, casts the payload to the V2 response type and converts it.
 */
package app.mobilebank.subscriptions;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.SubscriptionDetailResponseV2;
import no.mivarex.minbank.models.dto.SubscriptionDetailDto;
import no.mivarex.minbank.models.dto.SubscriptionDtoMapperKt;

import strings.StringLookup;

final class SubscriptionDetailMapper extends Lambda implements Function1 {
    public static final SubscriptionDetailMapper INSTANCE = new SubscriptionDetailMapper();

    SubscriptionDetailMapper() {
        super(1);
    }

    public final SubscriptionDetailDto invoke(BaseResponse baseResponse) {
        Intrinsics.checkNotNullParameter(baseResponse, StringLookup.get(9083));
        SubscriptionDetailResponseV2 subscriptionDetailResponseV2 = (SubscriptionDetailResponseV2) baseResponse.getData();
        // A response whose data is null yields null instead of a failed conversion, so consumers
        // must allow a null DTO.
        return subscriptionDetailResponseV2 != null ? SubscriptionDtoMapperKt.toSubscriptionDetailDto(subscriptionDetailResponseV2) : null;
    }

    @Override
    public Object invoke(Object obj) {
        return invoke((BaseResponse) obj);
    }
}
