/*
 * Converts a wrapped server response into an account transaction detail DTO and exposes this as a
 * one-argument function object. invoke casts its argument to BaseResponse and calls
 * toAccountTransactionDetailDto, which unwraps the payload and passes it to the shared DTO
 * conversion.
 */
package spending;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.AccountTransactionDetailResponse;
import no.mivarex.minbank.models.dto.AccountTransactionDetailDto;
import no.mivarex.minbank.models.dto.AccountTransactionsDtoMapperKt;

import strings.StringLookup;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class AccountTransactionDetailMapper extends Lambda implements Function1 {
    public static final AccountTransactionDetailMapper INSTANCE = new AccountTransactionDetailMapper();

    AccountTransactionDetailMapper() {
        // Arity 1 tells the Kotlin Lambda base class that invoke takes one argument.
        super(1);
    }

    public final AccountTransactionDetailDto toAccountTransactionDetailDto(BaseResponse baseResponse) {
        // A null response throws here, before getData is read.
        Intrinsics.checkNotNullParameter(baseResponse, StringLookup.lookup(2884));
        // An unchecked cast: a payload of another type fails here with ClassCastException.
        AccountTransactionDetailResponse accountTransactionDetailResponse = (AccountTransactionDetailResponse) baseResponse.getData();
        if (accountTransactionDetailResponse != null) {
            return AccountTransactionsDtoMapperKt.toAccountTransactionDetailDto(accountTransactionDetailResponse);
        }
        // A response without a payload gives null rather than an error, so callers must handle a
        // null DTO.
        return null;
    }

    @Override
    public Object invoke(Object obj) {
        return toAccountTransactionDetailDto((BaseResponse) obj);
    }
}
