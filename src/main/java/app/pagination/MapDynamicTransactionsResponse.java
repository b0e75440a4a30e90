/*
 * Converts a next-page transactions BaseResponse by mapping its data list with
 * toAccountTransactionDtos and carrying pagination and polling info over.
 * TagTransactionRepository.getNextPage uses it as its mapper.
 */
package app.pagination;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.dto.AccountTransactionsDtoMapperKt;

import strings.StringLookup;

final class MapDynamicTransactionsResponse extends Lambda implements Function1 {
    public static final MapDynamicTransactionsResponse INSTANCE = new MapDynamicTransactionsResponse();

    MapDynamicTransactionsResponse() {
        super(1);
    }

    public final BaseResponse mapResponse(BaseResponse response) {
        Intrinsics.checkNotNullParameter(response, StringLookup.a(1080));
        List data = (List) response.getData();
        // A null data list stays null rather than becoming empty, and pagination and polling info
        // pass to the new response unchanged.
        return new BaseResponse<>(data != null ? AccountTransactionsDtoMapperKt.toAccountTransactionDtos(data) : null, response.getPagination(), response.getPollingInfo());
    }

    @Override
    public Object invoke(Object o) {
        return mapResponse((BaseResponse) o);
    }
}
