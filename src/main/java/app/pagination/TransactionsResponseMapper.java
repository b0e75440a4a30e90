/*
 * Rebuilds a transaction list response with its list converted to DTOs, for the first-page flow in
 * ReceiptRepositoryImpl.
 */
package app.pagination;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.dto.AccountTransactionsDtoMapperKt;

import strings.StringLookup;

/**
 * Maps a transaction list response to one carrying transaction DTOs.
 */
final class TransactionsResponseMapper extends Lambda implements Function1 {
    public static final TransactionsResponseMapper INSTANCE = new TransactionsResponseMapper();

    TransactionsResponseMapper() {
        super(1);
    }

    public final BaseResponse invoke(BaseResponse response) {
        Intrinsics.checkNotNullParameter(response, StringLookup.lookup(9183));
        // Data that is not a List fails at this cast; a null list skips conversion.
        List data = (List) response.getData();
        // Pagination and polling info are copied across unchanged so the caller can still page
        // onward, and null data gives a response with null data, not an empty list.
        return new BaseResponse(data != null ? AccountTransactionsDtoMapperKt.toAccountTransactionDtos(data) : null, response.getPagination(), response.getPollingInfo());
    }

    @Override
    public Object invoke(Object response) {
        return invoke((BaseResponse) response);
    }
}
