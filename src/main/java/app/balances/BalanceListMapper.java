/*
 * Singleton one-argument Kotlin function that converts a balance response's data into a list of
 * balance DTOs, and returns null when the response carries no data list.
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

final class BalanceListMapper extends Lambda implements Function1 {
    public static final BalanceListMapper INSTANCE = new BalanceListMapper();

    BalanceListMapper() {
        super(1);
    }

    /**
     * A null baseResponse fails the parameter check and throws. Otherwise each BalanceResponse is
     * converted in order: three entries give three DTOs, and an empty data list gives an empty
     * list rather than null.
     */
    public final List mapResponse(BaseResponse baseResponse) {
        ArrayList arrayList;
        Intrinsics.checkNotNullParameter(baseResponse, StringLookup.get(9600));
        List<BalanceResponse> list = (List) baseResponse.getData();
        if (list == null) {
            arrayList = null;
        } else {
            // The argument is a real collection, so collectionSizeOrDefault returns its size and
            // the ArrayList is presized exactly.
            ArrayList mapped = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            Iterator<BalanceResponse> it = list.iterator();
            while (it.hasNext()) {
                mapped.add(BalanceDtoMapperKt.toBalanceDtoFromResponse(it.next()));
            }
            arrayList = mapped;
        }
        return arrayList;
    }

    @Override
    public Object invoke(Object obj) {
        return mapResponse((BaseResponse) obj);
    }
}
