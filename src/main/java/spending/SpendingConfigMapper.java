/*
 * Unwraps a spending configuration response into a SpendingConfigDto, exposed as a stateless
 * one-argument function object. invoke casts to BaseResponse and calls toSpendingConfigDto, which
 * converts a non-null payload with the shared spending DTO mapper.
 */
package spending;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.SpendingConfigResponse;
import no.mivarex.minbank.models.dto.SpendingConfigDto;
import no.mivarex.minbank.models.dto.SpendingDtoMapperKt;

import strings.StringLookup;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SpendingConfigMapper extends Lambda implements Function1 {
    public static final SpendingConfigMapper INSTANCE = new SpendingConfigMapper();

    SpendingConfigMapper() {
        super(1);
    }

    public final SpendingConfigDto toSpendingConfigDto(BaseResponse baseResponse) {
        // Throws for a null response.
        Intrinsics.checkNotNullParameter(baseResponse, StringLookup.lookup(2641));
        // An unchecked cast; any other payload type fails here.
        SpendingConfigResponse spendingConfigResponse = (SpendingConfigResponse) baseResponse.getData();
        if (spendingConfigResponse != null) {
            return SpendingDtoMapperKt.toSpendingConfigDto(spendingConfigResponse);
        }
        // No payload means no config DTO, so the result is null.
        return null;
    }

    @Override
    public Object invoke(Object obj) {
        return toSpendingConfigDto((BaseResponse) obj);
    }
}
