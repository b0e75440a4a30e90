/*
 * Converts the response's proposal list into dtos with toAvtalegiroProposalDto, one per element in
 * the same order, or returns an empty list when the response carries no data.
 */
package app.agreement.api;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.AvtalegiroProposalResponse;
import no.mivarex.minbank.models.dto.AgreementsDtoMapperKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

final class AvtalegiroProposalsMapper extends Lambda implements Function1 {
    /**
     * Holds no state, so one shared instance serves every flow.
     */
    public static final AvtalegiroProposalsMapper INSTANCE = new AvtalegiroProposalsMapper();

    AvtalegiroProposalsMapper() {
        super(1);
    }

    public final List invoke(BaseResponse it) {
        List responseIterable;
        // A null response throws here; null data does not.
        Intrinsics.checkNotNullParameter(it, StringLookup.a(12631));
        List data = (List) it.getData();
        if (data != null) {
            // Presized to the source's size, or to 10 when the source is not a Collection.
            // Example: three proposals give three dtos in the same order.
            List destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(data, 10));
            for (AvtalegiroProposalResponse proposalResponse : (Iterable<AvtalegiroProposalResponse>) data) {
                destination.add(AgreementsDtoMapperKt.toAvtalegiroProposalDto(proposalResponse));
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
