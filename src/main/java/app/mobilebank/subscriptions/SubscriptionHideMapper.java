/*
 * Maps the response to a hide request into a SubscriptionHideDto and is the mapping step the
 * repository uses when hiding a subscription. The untyped invoke casts its argument and delegates
 * to the typed one, which unwraps the data.
 */
package app.mobilebank.subscriptions;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.SubscriptionHideResponse;
import no.mivarex.minbank.models.dto.SubscriptionDtoMapperKt;
import no.mivarex.minbank.models.dto.SubscriptionHideDto;

import strings.StringLookup;

final class SubscriptionHideMapper extends Lambda implements Function1 {
    public static final SubscriptionHideMapper INSTANCE = new SubscriptionHideMapper();

    SubscriptionHideMapper() {
        super(1);
    }

    public final SubscriptionHideDto invoke(BaseResponse baseResponse) {
        Intrinsics.checkNotNullParameter(baseResponse, StringLookup.get(9406));
        SubscriptionHideResponse subscriptionHideResponse = (SubscriptionHideResponse) baseResponse.getData();
        // Null data gives a null result instead of a conversion call.
        return subscriptionHideResponse != null ? SubscriptionDtoMapperKt.toSubscriptionHideDto(subscriptionHideResponse) : null;
    }

    @Override
    public Object invoke(Object obj) {
        return invoke((BaseResponse) obj);
    }
}
