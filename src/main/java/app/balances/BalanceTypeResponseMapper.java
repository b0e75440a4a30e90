/*
 * Maps a balance response to a Pair of its DTO list and the balance type fixed at construction,
 * exposed as a one-argument Kotlin function whose invoke casts its argument and delegates to
 * mapResponse.
 */
package app.balances;

import kotlin.Pair;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.BalanceResponse;
import no.mivarex.minbank.models.aws.BalanceType;
import no.mivarex.minbank.models.dto.BalanceDtoMapperKt;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

final class BalanceTypeResponseMapper extends Lambda implements Function1 {
    /**
     * Copied into every Pair this mapper produces, so the result names the type the request was
     * made for.
     */
    final BalanceType balanceType;

    BalanceTypeResponseMapper(BalanceType balanceType) {
        super(1);
        this.balanceType = balanceType;
    }

    /**
     * Null data becomes an empty list rather than null; otherwise each response maps in order to a
     * DTO. Three entries, for example, give a three-element list paired with balanceType. A null
     * baseResponse fails the parameter check.
     */
    public final Pair mapResponse(BaseResponse baseResponse) {
        Intrinsics.checkNotNullParameter(baseResponse, StringLookup.get(9465));
        List<BalanceResponse> list = (List) baseResponse.getData();
        Collection balanceDtos;
        if (list != null) {
            balanceDtos = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            Iterator<BalanceResponse> it = list.iterator();
            while (it.hasNext()) {
                balanceDtos.add(BalanceDtoMapperKt.toBalanceDtoFromResponse(it.next()));
            }
        } else {
            balanceDtos = CollectionsKt.emptyList();
        }
        return new Pair(balanceDtos, this.balanceType);
    }

    @Override
    public Object invoke(Object obj) {
        return mapResponse((BaseResponse) obj);
    }
}
