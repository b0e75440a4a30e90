/*
 * Stateless function object that turns a BaseResponse carrying a SavingsOverviewResponse into a
 * SavingsOverviewDto; the repository passes its shared INSTANCE as the mapper for the savings
 * overview Flow.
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

final class SavingsOverviewMapper extends Lambda implements Function1 {
    public static final SavingsOverviewMapper INSTANCE = new SavingsOverviewMapper();

    SavingsOverviewMapper() {
        super(1);
    }

    public final SavingsOverviewDto invoke(BaseResponse baseResponse) {
        Intrinsics.checkNotNullParameter(baseResponse, StringLookup.a(8554));
        SavingsOverviewResponse savingsOverviewResponse = (SavingsOverviewResponse) baseResponse.getData();
        // Null data maps to null, which lets a response without payload pass through instead of
        // failing; any other data type fails at the cast above.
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
