/*
 * Turns an account-details response into an AccountDetailsDto. The shared INSTANCE is the mapper
 * that getAccountDetails hands to remoteFlow. Each call unwraps the payload and converts it,
 * yielding null when the response carries no data.
 */
package accounts;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.AccountsDetailsResponse;
import no.mivarex.minbank.models.dto.AccountDetailsDto;
import no.mivarex.minbank.models.dto.AccountDetailsDtoMapperKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

final class AccountDetailsMapper extends Lambda<AccountDetailsDto> implements Function1<BaseResponse<AccountsDetailsResponse>, AccountDetailsDto> {
    public static final AccountDetailsMapper INSTANCE;

    /**
     * A null payload short-circuits to null, so the flow can emit null for a response whose data
     * is missing.
     */
    public final AccountDetailsDto map(BaseResponse baseResponse) {
        Intrinsics.checkNotNullParameter(baseResponse, StringLookup.lookup(11095));
        AccountsDetailsResponse detailsPayload = (AccountsDetailsResponse) baseResponse.getData();
        return detailsPayload != null ? AccountDetailsDtoMapperKt.toAccountDetailsDto(detailsPayload) : null;
    }

    AccountDetailsMapper() {
        super(1);
    }

    static {
        INSTANCE = new AccountDetailsMapper();
    }

    @Override
    public AccountDetailsDto invoke(BaseResponse<AccountsDetailsResponse> baseResponse) {
        return map((BaseResponse) baseResponse);
    }
}
