/*
 * Converts the data of a transaction detail response into an AccountTransactionDetailDto for the
 * detail flow in ReceiptRepositoryImpl.
 */
package app.pagination;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.AccountTransactionDetailResponse;
import no.mivarex.minbank.models.dto.AccountTransactionDetailDto;
import no.mivarex.minbank.models.dto.AccountTransactionsDtoMapperKt;

import strings.StringLookup;

/**
 * Maps a transaction detail response to its DTO.
 */
final class TransactionDetailMapper extends Lambda implements Function1 {
    public static final TransactionDetailMapper INSTANCE = new TransactionDetailMapper();

    TransactionDetailMapper() {
        super(1);
    }

    public final AccountTransactionDetailDto invoke(BaseResponse response) {
        Intrinsics.checkNotNullParameter(response, StringLookup.lookup(9081));
        // The data must be an AccountTransactionDetailResponse; any other type fails at this cast
        // with ClassCastException.
        AccountTransactionDetailResponse data = (AccountTransactionDetailResponse) response.getData();
        // When the response has no data the result is null, not an empty DTO, so the detail flow
        // can emit null.
        return data != null ? AccountTransactionsDtoMapperKt.toAccountTransactionDetailDto(data) : null;
    }

    @Override
    public Object invoke(Object response) {
        // Untyped Function1 entry point; passing anything but a BaseResponse fails at this cast.
        return invoke((BaseResponse) response);
    }
}
