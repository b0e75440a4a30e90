/*
 * Stateless function object used as the mapper for the V2 savings overview Flow; like the first
 * overview mapper it reads a SavingsOverviewResponse and produces a SavingsOverviewDto through
 * toSavingsOverviewDto.
 */
package app.savings;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.SavingsOverviewResponse;
import no.mivarex.minbank.models.dto.SavingsOverviewDto;
import no.mivarex.minbank.models.dto.SavingsOverviewDtoMapperKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

final class SavingsOverviewV2Mapper extends Lambda implements Function1 {
    public static final SavingsOverviewV2Mapper INSTANCE = new SavingsOverviewV2Mapper();

    SavingsOverviewV2Mapper() {
        super(1);
    }

    public final SavingsOverviewDto invoke(BaseResponse baseResponse) {
        Intrinsics.checkNotNullParameter(baseResponse, StringLookup.a(8535));
        SavingsOverviewResponse savingsOverviewResponse = (SavingsOverviewResponse) baseResponse.getData();
        // A response without data maps to null; data of any other type already threw
        // ClassCastException at the cast.
        if (savingsOverviewResponse != null) {
            return SavingsOverviewDtoMapperKt.toSavingsOverviewDto(savingsOverviewResponse);
        }
        return null;
    }

    @Override
    public Object invoke(Object obj) {
        return invoke((BaseResponse) obj);
    }
}
