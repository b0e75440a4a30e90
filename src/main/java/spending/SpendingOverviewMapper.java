/*
 * Converts a spending overview response into a SpendingOverviewDto and exposes this as a
 * one-argument function object. invoke casts to BaseResponse and calls toSpendingOverviewDto,
 * which unwraps the payload and passes it to the shared spending DTO mapper.
 */
package spending;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.SpendingOverviewResponse;
import no.mivarex.minbank.models.dto.SpendingDtoMapperKt;
import no.mivarex.minbank.models.dto.SpendingOverviewDto;

import strings.StringLookup;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SpendingOverviewMapper extends Lambda implements Function1 {
    public static final SpendingOverviewMapper INSTANCE = new SpendingOverviewMapper();

    SpendingOverviewMapper() {
        super(1);
    }

    public final SpendingOverviewDto toSpendingOverviewDto(BaseResponse baseResponse) {
        // Throws if the response itself is null.
        Intrinsics.checkNotNullParameter(baseResponse, StringLookup.lookup(7515));
        // A payload of the wrong type fails this cast with ClassCastException.
        SpendingOverviewResponse spendingOverviewResponse = (SpendingOverviewResponse) baseResponse.getData();
        if (spendingOverviewResponse != null) {
            return SpendingDtoMapperKt.toSpendingOverviewDto(spendingOverviewResponse);
        }
        // An absent payload gives a null DTO, which callers must expect.
        return null;
    }

    @Override
    public Object invoke(Object obj) {
        return toSpendingOverviewDto((BaseResponse) obj);
    }
}
