/*
 * Turns a wrapped list of catalogue responses into a list of catalogue DTOs, mapping each element
 * in order. InsuranceRepositoryImpl.loadCatalogue uses its single instance as the mapping step for
 * catalogue loads.
 */
package insurance;

import java.util.ArrayList;
import java.util.List;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.InsuranceCatalogueResponse;
import no.mivarex.minbank.models.dto.InsuranceDtoMapperKt;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class CatalogueMapper extends Lambda implements Function1 {
    public static final CatalogueMapper INSTANCE = new CatalogueMapper();

    CatalogueMapper() {
        super(1);
    }

    public final List invoke(BaseResponse response) {
        // A null payload yields null, not an empty list. An empty payload yields an empty list.
        List list = (List) response.getData();
        ArrayList dtoList;
        if (list != null) {
            Iterable iterable = list;
            // Presized to the list's size. The default of 10 applies only to an Iterable that is
            // not a Collection, which never happens here because the payload is a List.
            dtoList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            // Each element is cast to a catalogue response, so an element of another type throws
            // ClassCastException partway through the loop.
            for (InsuranceCatalogueResponse catalogueResponse : (Iterable<InsuranceCatalogueResponse>) iterable) {
                dtoList.add(InsuranceDtoMapperKt.toInsuranceCatalogueDto(catalogueResponse));
            }
        } else {
            dtoList = null;
        }
        return dtoList;
    }

    @Override
    public Object invoke(Object argument) {
        return invoke((BaseResponse) argument);
    }
}
