/*
 * Stateless function object that turns a BaseResponse whose data is a SavingAccountsFilterResponse
 * into a SavingAccountsFilterDto; the repository hands its shared INSTANCE to the remote flow when
 * it fetches the account filter.
 */
package app.savings;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.SavingAccountsFilterResponse;
import no.mivarex.minbank.models.dto.SavingAccountsFilterDto;
import no.mivarex.minbank.models.dto.SavingAccountsFilterDtoMapperKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

final class SavingAccountsFilterMapper extends Lambda implements Function1 {
    public static final SavingAccountsFilterMapper INSTANCE = new SavingAccountsFilterMapper();

    SavingAccountsFilterMapper() {
        super(1);
    }

    public final SavingAccountsFilterDto invoke(BaseResponse baseResponse) {
        Intrinsics.checkNotNullParameter(baseResponse, StringLookup.a(8508));
        // The cast throws ClassCastException if the data is any other type; null data passes the
        // cast and is handled below.
        SavingAccountsFilterResponse savingAccountsFilterResponse = (SavingAccountsFilterResponse) baseResponse.getData();
        // A response without data maps to null, not to an empty DTO, so consumers of the mapped
        // value must accept null.
        if (savingAccountsFilterResponse != null) {
            return SavingAccountsFilterDtoMapperKt.toSavingAccountsFilterDto(savingAccountsFilterResponse);
        }
        return null;
    }

    @Override
    public Object invoke(Object obj) {
        return invoke((BaseResponse) obj);
    }
}
