/*
 * Converts the response's direct-debit list with toDirectDebitDto, keeping order and size, the
 * same conversion DirectDebitsSaver applies before caching; null data gives an empty list.
 */
package app.agreement.api;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.DirectDebitResponse;
import no.mivarex.minbank.models.dto.AgreementsDtoMapperKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

final class DirectDebitAgreementsMapper extends Lambda implements Function1 {
    /**
     * Stateless shared instance.
     */
    public static final DirectDebitAgreementsMapper INSTANCE = new DirectDebitAgreementsMapper();

    DirectDebitAgreementsMapper() {
        super(1);
    }

    public final List invoke(BaseResponse it) {
        List responseIterable;
        // Throws on a null response.
        Intrinsics.checkNotNullParameter(it, StringLookup.a(2454));
        List data = (List) it.getData();
        if (data != null) {
            // Presized to the source's size, or to 10 when the source is not a Collection.
            // Example: two responses give two dtos.
            List destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(data, 10));
            for (DirectDebitResponse directDebitResponse : (Iterable<DirectDebitResponse>) data) {
                destination.add(AgreementsDtoMapperKt.toDirectDebitDto(directDebitResponse));
            }
            responseIterable = destination;
        } else {
            responseIterable = CollectionsKt.emptyList();
        }
        return responseIterable;
    }

    @Override
    public Object invoke(Object obj) {
        return invoke((BaseResponse) obj);
    }
}
