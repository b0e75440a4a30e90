/*
 * Converts a subscription-status response envelope into a SubscriptionStatusDto and is the mapper
 * the repository attaches to its status request. The typed invoke rejects a null envelope, casts
 * the payload to SubscriptionStatusResponse and converts it.
 */
package app.mobilebank.subscriptions;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.SubscriptionStatusResponse;
import no.mivarex.minbank.models.dto.SubscriptionDtoMapperKt;
import no.mivarex.minbank.models.dto.SubscriptionStatusDto;

import strings.StringLookup;

final class SubscriptionStatusMapper extends Lambda implements Function1 {
    public static final SubscriptionStatusMapper INSTANCE = new SubscriptionStatusMapper();

    SubscriptionStatusMapper() {
        super(1);
    }

    public final SubscriptionStatusDto invoke(BaseResponse baseResponse) {
        Intrinsics.checkNotNullParameter(baseResponse, StringLookup.get(8993));
        SubscriptionStatusResponse subscriptionStatusResponse = (SubscriptionStatusResponse) baseResponse.getData();
        // A missing payload gives a null DTO, and a payload of another type fails the cast with
        // ClassCastException.
        return subscriptionStatusResponse != null ? SubscriptionDtoMapperKt.toSubscriptionStatusDto(subscriptionStatusResponse) : null;
    }

    @Override
    public Object invoke(Object obj) {
        return invoke((BaseResponse) obj);
    }
}
