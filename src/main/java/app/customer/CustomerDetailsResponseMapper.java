/*
 * Converts a BaseResponse carrying a CustomerDetailsResponse into a CustomerDetailsDto via
 * toCustomerDetailsDto. The stateless INSTANCE is the mapper customerDetails passes to remoteFlow,
 * next to CustomerDetailsCacheUpdater, which performs the same conversion for the cache.
 */
package app.customer;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.CustomerDetailsResponse;
import no.mivarex.minbank.models.dto.CustomerDetailsDto;
import no.mivarex.minbank.models.dto.CustomerDetailsDtoMapperKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

final class CustomerDetailsResponseMapper extends Lambda implements Function1 {
public static final CustomerDetailsResponseMapper INSTANCE;

static {
INSTANCE = new CustomerDetailsResponseMapper();
}

CustomerDetailsResponseMapper() {
super(1);
}

    /**
     * Null data gives null rather than a DTO, and data of another type fails the cast. The
     * response itself must be non-null.
     */
    public final CustomerDetailsDto mapResponse(BaseResponse response) {
        Intrinsics.checkNotNullParameter(response, StringLookup.get(6123));
        CustomerDetailsDto dto = null;
        CustomerDetailsResponse details = (CustomerDetailsResponse)response.getData();
        if(details != null) {
            dto = CustomerDetailsDtoMapperKt.toCustomerDetailsDto(details);
        }
        return dto;
    }

    @Override
    public Object invoke(Object arg) {
        return this.mapResponse(((BaseResponse)arg));
    }
}
