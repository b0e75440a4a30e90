/*
 * Converts the response's provider list into recipient dtos with toProviderRecipientDto, keeping
 * order and size, and returns an empty list when there is no data.
 */
package app.agreement.api;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.AvtalegiroProviderResponse;
import no.mivarex.minbank.models.dto.AgreementsDtoMapperKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

final class AvtalegiroProviderMapper extends Lambda implements Function1 {
    /**
     * Stateless shared instance used by every search flow.
     */
    public static final AvtalegiroProviderMapper INSTANCE = new AvtalegiroProviderMapper();

    AvtalegiroProviderMapper() {
        super(1);
    }

    public final List invoke(BaseResponse it) {
        List responseIterable;
        // Throws on a null response, before the data is read.
        Intrinsics.checkNotNullParameter(it, StringLookup.a(5313));
        List data = (List) it.getData();
        // Null data yields an empty list, never null.
        if (data != null) {
            List destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(data, 10));
            for (AvtalegiroProviderResponse providerResponse : (Iterable<AvtalegiroProviderResponse>) data) {
                // Each provider response becomes one recipient dto. Example: an empty list in
                // gives an empty list out.
                destination.add(AgreementsDtoMapperKt.toProviderRecipientDto(providerResponse));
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
