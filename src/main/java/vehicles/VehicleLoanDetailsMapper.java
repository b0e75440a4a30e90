/*
 * Singleton one-argument function that converts a BaseResponse holding VehicleLoanDetailsResponse
 * data into a VehicleLoanDetailsDto using VehicleLoanDetailsResponseKt.toDto. The response itself
 * must be non-null, but null data yields a null DTO. VehicleRepository's details save callback
 * uses the same toDto call, so the flow result and the cached copy are built the same way.
 */
package vehicles;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.VehicleLoanDetailsResponse;
import no.mivarex.minbank.models.aws.VehicleLoanDetailsResponseKt;
import no.mivarex.minbank.models.dto.VehicleLoanDetailsDto;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

final class VehicleLoanDetailsMapper extends Lambda implements Function1 {
    public static final VehicleLoanDetailsMapper INSTANCE = new VehicleLoanDetailsMapper();

    VehicleLoanDetailsMapper() {
        super(1);
    }

    public final VehicleLoanDetailsDto toVehicleLoanDetailsDto(BaseResponse response) {
        Intrinsics.checkNotNullParameter(response, StringLookup.get(11411));
        VehicleLoanDetailsResponse details = (VehicleLoanDetailsResponse) response.getData();
        if (details != null) {
            return VehicleLoanDetailsResponseKt.toDto(details);
        }
        return null;
    }

    @Override
    public Object invoke(Object baseResponse) {
        return toVehicleLoanDetailsDto((BaseResponse) baseResponse);
    }
}
