/*
 * Converts first-page results for TagTransactionRepository.getPage: the data list goes through
 * toAccountTransactionDtos, and pagination and polling info are carried over unchanged.
 */
package app.pagination;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.dto.AccountTransactionsDtoMapperKt;

import strings.StringLookup;

final class MapTransactionsResponse extends Lambda implements Function1 {
    public static final MapTransactionsResponse INSTANCE = new MapTransactionsResponse();

    MapTransactionsResponse() {
        super(1);
    }

    public final BaseResponse mapResponse(BaseResponse response) {
        Intrinsics.checkNotNullParameter(response, StringLookup.a(1068));
        List data = (List) response.getData();
        // A null data list yields null data, not an empty list.
        return new BaseResponse<>(data != null ? AccountTransactionsDtoMapperKt.toAccountTransactionDtos(data) : null, response.getPagination(), response.getPollingInfo());
    }

    @Override
    public Object invoke(Object o) {
        // Bridges the untyped Function1 call, so an argument that is not a BaseResponse fails with
        // ClassCastException.
        return mapResponse((BaseResponse) o);
    }
}
