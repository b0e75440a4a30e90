/*
 * Stateless function object that turns a BaseResponse carrying a SavingAccountsResponseV2 into a
 * SavingAccountsDto through toSavingAccountsDtoV2, so the V2 endpoint yields the same DTO type as
 * the first saving accounts mapper.
 */
package app.savings;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.SavingAccountsResponseV2;
import no.mivarex.minbank.models.dto.SavingAccountsDto;
import no.mivarex.minbank.models.dto.SavingAccountsDtoMapperKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

final class SavingAccountsV2Mapper extends Lambda implements Function1 {
    public static final SavingAccountsV2Mapper INSTANCE = new SavingAccountsV2Mapper();

    SavingAccountsV2Mapper() {
        super(1);
    }

    public final SavingAccountsDto invoke(BaseResponse baseResponse) {
        Intrinsics.checkNotNullParameter(baseResponse, StringLookup.a(8478));
        SavingAccountsResponseV2 savingAccountsResponseV2 = (SavingAccountsResponseV2) baseResponse.getData();
        // Null data maps to null rather than to an empty DTO; any other data type already failed
        // at the cast above.
        if (savingAccountsResponseV2 != null) {
            return SavingAccountsDtoMapperKt.toSavingAccountsDtoV2(savingAccountsResponseV2);
        }
        return null;
    }

    @Override
    public Object invoke(Object obj) {
        return invoke((BaseResponse) obj);
    }
}
