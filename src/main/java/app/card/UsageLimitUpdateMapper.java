/*
 * Converts the data of a usage-limit update response into a single CardUsageLimitDto through
 * toDtoFromUpdateResponse. It is the mapper putUsageLimit passes to remoteFlow.
 */
package app.card;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.CardUsageLimitUpdateResponse;
import no.mivarex.minbank.models.dto.CardUsageLimitDto;
import no.mivarex.minbank.models.dto.CardUsageLimitDtoMapperKt;

import strings.StringLookup;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class UsageLimitUpdateMapper extends Lambda implements Function1 {
    public static final UsageLimitUpdateMapper INSTANCE = new UsageLimitUpdateMapper();

    UsageLimitUpdateMapper() {
        super(1);
    }

    public final CardUsageLimitDto map(BaseResponse baseResponse) {
        Intrinsics.checkNotNullParameter(baseResponse, StringLookup.get(11383));
        // The cast requires the data to be a CardUsageLimitUpdateResponse; any other type throws
        // ClassCastException.
        CardUsageLimitUpdateResponse cardUsageLimitUpdateResponse = (CardUsageLimitUpdateResponse) baseResponse.getData();
        if (cardUsageLimitUpdateResponse != null) {
            return CardUsageLimitDtoMapperKt.toDtoFromUpdateResponse(cardUsageLimitUpdateResponse);
        }
        // Absent data maps to null rather than to a default DTO.
        return null;
    }

    @Override
    public Object invoke(Object obj) {
        return map((BaseResponse) obj);
    }
}
