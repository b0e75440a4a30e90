/*
 * Unwraps a meta-category details response and converts it into a SpendingMetaCategoryDetailsDto,
 * as a stateless one-argument function object. invoke casts its argument to BaseResponse and calls
 * toMetaCategoryDetailsDto, which sends a non-null payload to the shared spending DTO mapper.
 */
package spending;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.SpendingMetaCategoryDetailsResponse;
import no.mivarex.minbank.models.dto.SpendingDtoMapperKt;
import no.mivarex.minbank.models.dto.SpendingMetaCategoryDetailsDto;

import strings.StringLookup;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class MetaCategoryDetailsMapper extends Lambda implements Function1 {
    /**
     * The class has no fields, so this single instance can be reused by all callers.
     */
    public static final MetaCategoryDetailsMapper INSTANCE = new MetaCategoryDetailsMapper();

    MetaCategoryDetailsMapper() {
        super(1);
    }

    public final SpendingMetaCategoryDetailsDto toMetaCategoryDetailsDto(BaseResponse baseResponse) {
        // Throws when the response itself is null.
        Intrinsics.checkNotNullParameter(baseResponse, StringLookup.lookup(7549));
        // This is an unchecked cast; a wrongly typed payload throws ClassCastException.
        SpendingMetaCategoryDetailsResponse spendingMetaCategoryDetailsResponse = (SpendingMetaCategoryDetailsResponse) baseResponse.getData();
        if (spendingMetaCategoryDetailsResponse != null) {
            return SpendingDtoMapperKt.toSpendingMetaCategoryDetailsDto(spendingMetaCategoryDetailsResponse);
        }
        // A null payload yields a null DTO, which callers must handle.
        return null;
    }

    @Override
    public Object invoke(Object obj) {
        return toMetaCategoryDetailsDto((BaseResponse) obj);
    }
}
