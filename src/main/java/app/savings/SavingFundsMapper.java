/*
 * Stateless function object that turns a BaseResponse carrying a SavingFundsResponse into a
 * SavingFundsDto; the repository passes its shared INSTANCE as the mapper for the saving funds
 * Flow.
 */
package app.savings;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.SavingFundsResponse;
import no.mivarex.minbank.models.dto.SavingFundsDto;
import no.mivarex.minbank.models.dto.SavingFundsDtoMapperKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

final class SavingFundsMapper extends Lambda implements Function1 {
    public static final SavingFundsMapper INSTANCE = new SavingFundsMapper();

    SavingFundsMapper() {
        super(1);
    }

    public final SavingFundsDto invoke(BaseResponse baseResponse) {
        Intrinsics.checkNotNullParameter(baseResponse, StringLookup.a(8455));
        SavingFundsResponse savingFundsResponse = (SavingFundsResponse) baseResponse.getData();
        // Null data yields null, so the mapped value can be absent even when a response arrived;
        // any other data type fails at the cast.
        if (savingFundsResponse != null) {
            return SavingFundsDtoMapperKt.toSavingFundsDto(savingFundsResponse);
        }
        return null;
    }

    @Override
    public Object invoke(Object obj) {
        return invoke((BaseResponse) obj);
    }
}
