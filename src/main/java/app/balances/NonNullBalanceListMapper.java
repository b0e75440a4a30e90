/*
 * Singleton one-argument Kotlin function that converts a balance response's data into balance DTOs
 * and never returns null, giving an empty list when the data is absent.
 */
package app.balances;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.BalanceResponse;
import no.mivarex.minbank.models.dto.BalanceDtoMapperKt;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

final class NonNullBalanceListMapper extends Lambda implements Function1 {
    public static final NonNullBalanceListMapper INSTANCE = new NonNullBalanceListMapper();

    NonNullBalanceListMapper() {
        super(1);
    }

    /**
     * Data holding two responses gives two DTOs in the same order. Null data returns the shared
     * empty list from CollectionsKt.emptyList. A null baseResponse fails the parameter check and
     * throws.
     */
    public final List mapResponse(BaseResponse baseResponse) {
        Intrinsics.checkNotNullParameter(baseResponse, StringLookup.get(9553));
        List<BalanceResponse> list = (List) baseResponse.getData();
        if (list == null) {
            return CollectionsKt.emptyList();
        }
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<BalanceResponse> it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(BalanceDtoMapperKt.toBalanceDtoFromResponse(it.next()));
        }
        return arrayList;
    }

    @Override
    public Object invoke(Object obj) {
        return mapResponse((BaseResponse) obj);
    }
}
