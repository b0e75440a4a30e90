/*
 * Turns a suggested-categories response into a SpendingSuggestedCategoriesDto and exposes this as
 * a one-argument function object. invoke casts its argument to BaseResponse and calls
 * toSuggestedCategoriesDto, which unwraps the payload and converts it through the shared
 * transaction DTO mapper.
 */
package spending;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.SpendingSuggestedCategoriesResponse;
import no.mivarex.minbank.models.dto.SpendingSuggestedCategoriesDto;
import no.mivarex.minbank.models.dto.SpendingTransactionDtoMapperKt;

import strings.StringLookup;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SuggestedCategoriesMapper extends Lambda implements Function1 {
    /**
     * The class holds no state, so this one instance serves every call.
     */
    public static final SuggestedCategoriesMapper INSTANCE = new SuggestedCategoriesMapper();

    SuggestedCategoriesMapper() {
        super(1);
    }

    public final SpendingSuggestedCategoriesDto toSuggestedCategoriesDto(BaseResponse baseResponse) {
        // Throws on a null response before anything else is read.
        Intrinsics.checkNotNullParameter(baseResponse, StringLookup.lookup(1508));
        // The cast is unchecked, so a payload of another type throws ClassCastException.
        SpendingSuggestedCategoriesResponse spendingSuggestedCategoriesResponse = (SpendingSuggestedCategoriesResponse) baseResponse.getData();
        if (spendingSuggestedCategoriesResponse != null) {
            return SpendingTransactionDtoMapperKt.toSuggestedCategoriesDto(spendingSuggestedCategoriesResponse);
        }
        // With no payload the method returns null instead of an empty suggestion DTO.
        return null;
    }

    @Override
    public Object invoke(Object obj) {
        return toSuggestedCategoriesDto((BaseResponse) obj);
    }
}
