/*
 * Converts a response whose data is a list of bank identifier responses into a list of bank
 * identifier DTOs. PaymentRepository.fetchFeeEstimate passes it to remoteFlow as the mapper. It
 * holds no state, so the shared instance serves every call.
 */
package app.payment2;

import java.util.ArrayList;
import java.util.List;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.BankIdentifierResponse;
import no.mivarex.minbank.models.aws.BankIdentifierResponseKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.collections.CollectionsKt;

import strings.StringLookup;

final class BankIdentifiersMapper extends Lambda implements Function1 {
    public static final BankIdentifiersMapper instance = new BankIdentifiersMapper();

    BankIdentifiersMapper() { super(1); }

    public final List mapBankIdentifiers(BaseResponse response) {
        Intrinsics.checkNotNullParameter(response, StringLookup.get(7333));
        List list;
        var data = (List)response.getData();
        if (data != null) {
            Iterable iterable = data;
            // The capacity is the size of data, or 10 if the iterable's size is unknown. The list
            // is filled in the same order as data.
            List mapped = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (Object bankidentifierResponse : iterable) {
                mapped.add(
                        BankIdentifierResponseKt.toBankIdentifierDto((BankIdentifierResponse) bankidentifierResponse)
                );
            }
            list = mapped;
        } else {
            // Null data gives an empty list rather than null, so callers never see null here.
            list = CollectionsKt.emptyList();
        }
        return list;
    }

    /**
     * The untyped Function1 entry point casts its argument; anything that is not a BaseResponse
     * fails with ClassCastException.
     */
    @Override
    public Object invoke(Object object) {
        return mapBankIdentifiers((BaseResponse)object);
    }
}
