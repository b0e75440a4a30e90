/*
 * Converts the response's list of other-bank agreements with toDirectDebitOtherBanksAgreementDto,
 * one dto per element in order, and returns an empty list when the response has no data.
 */
package app.agreement.api;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.DirectDebitOtherBanksAgreementResponse;
import no.mivarex.minbank.models.dto.AgreementsDtoMapperKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

final class DirectDebitOtherBanksAgreementsMapper extends Lambda implements Function1 {
    /**
     * Holds no state, so one instance is shared.
     */
    public static final DirectDebitOtherBanksAgreementsMapper INSTANCE = new DirectDebitOtherBanksAgreementsMapper();

    DirectDebitOtherBanksAgreementsMapper() {
        super(1);
    }

    public final List invoke(BaseResponse it) {
        List responseIterable;
        // Throws on a null response, before reading the data.
        Intrinsics.checkNotNullParameter(it, StringLookup.a(12598));
        List data = (List) it.getData();
        if (data != null) {
            // Presized to the source's size, or to 10 when the source is not a Collection.
            // Example: two agreements in give two dtos out.
            List destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(data, 10));
            for (DirectDebitOtherBanksAgreementResponse agreementResponse : (Iterable<DirectDebitOtherBanksAgreementResponse>) data) {
                destination.add(AgreementsDtoMapperKt.toDirectDebitOtherBanksAgreementDto(agreementResponse));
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
