/*
 * Stateless function object that turns a BaseResponse carrying a SavingAccountsResponse into a
 * SavingAccountsDto; the repository passes its shared INSTANCE as the mapper for the saving
 * accounts Flow.
 */
package app.savings;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.SavingAccountsResponse;
import no.mivarex.minbank.models.dto.SavingAccountsDto;
import no.mivarex.minbank.models.dto.SavingAccountsDtoMapperKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

final class SavingAccountsMapper extends Lambda implements Function1 {
    public static final SavingAccountsMapper INSTANCE = new SavingAccountsMapper();

    SavingAccountsMapper() {
        super(1);
    }

    public final SavingAccountsDto invoke(BaseResponse baseResponse) {
        Intrinsics.checkNotNullParameter(baseResponse, StringLookup.a(8489));
        // The cast throws ClassCastException for any other data type, while null data passes it
        // and reaches the check below.
        SavingAccountsResponse savingAccountsResponse = (SavingAccountsResponse) baseResponse.getData();
        // Missing data yields null instead of a DTO.
        if (savingAccountsResponse != null) {
            return SavingAccountsDtoMapperKt.toSavingAccountsDto(savingAccountsResponse);
        }
        return null;
    }

    @Override
    public Object invoke(Object obj) {
        return invoke((BaseResponse) obj);
    }
}
