/*
 * Unwraps a main-category details response and converts it into a SpendingMainCategoryDetailsDto,
 * as a stateless one-argument function object. invoke casts to BaseResponse and calls
 * toMainCategoryDetailsDto, which hands a non-null payload to the shared spending DTO mapper.
 */
package spending;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.SpendingMainCategoryDetailsResponse;
import no.mivarex.minbank.models.dto.SpendingDtoMapperKt;
import no.mivarex.minbank.models.dto.SpendingMainCategoryDetailsDto;

import strings.StringLookup;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class MainCategoryDetailsMapper extends Lambda implements Function1 {
    /**
     * One shared instance is enough because the class keeps no state between calls.
     */
    public static final MainCategoryDetailsMapper INSTANCE = new MainCategoryDetailsMapper();

    MainCategoryDetailsMapper() {
        super(1);
    }

    public final SpendingMainCategoryDetailsDto toMainCategoryDetailsDto(BaseResponse baseResponse) {
        // Throws for a null response argument.
        Intrinsics.checkNotNullParameter(baseResponse, StringLookup.lookup(7713));
        // A payload of any other type fails this cast at runtime.
        SpendingMainCategoryDetailsResponse spendingMainCategoryDetailsResponse = (SpendingMainCategoryDetailsResponse) baseResponse.getData();
        if (spendingMainCategoryDetailsResponse != null) {
            return SpendingDtoMapperKt.toSpendingMainCategoryDetailsDto(spendingMainCategoryDetailsResponse);
        }
        // With no payload there is nothing to convert, so the result is null.
        return null;
    }

    @Override
    public Object invoke(Object obj) {
        return toMainCategoryDetailsDto((BaseResponse) obj);
    }
}
