/*
 * Singleton one-argument function that turns a BaseResponse carrying VehicleInfoResponse data into
 * a VehicleInfoDto through VehicleDtoMapperKt. The parameter check rejects a null response, but a
 * response whose data is null maps to null instead of throwing. invoke casts its argument to
 * BaseResponse, so any other type fails with ClassCastException.
 */
package vehicles;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.VehicleInfoResponse;
import no.mivarex.minbank.models.dto.VehicleDtoMapperKt;
import no.mivarex.minbank.models.dto.VehicleInfoDto;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

final class VehicleInfoMapper extends Lambda implements Function1 {
    public static final VehicleInfoMapper INSTANCE = new VehicleInfoMapper();

    VehicleInfoMapper() {
        super(1);
    }

    public final VehicleInfoDto toVehicleInfoDto(BaseResponse response) {
        Intrinsics.checkNotNullParameter(response, StringLookup.get(11204));
        VehicleInfoResponse vehicleInfo = (VehicleInfoResponse) response.getData();
        if (vehicleInfo != null) {
            return VehicleDtoMapperKt.toVehicleInfoDto(vehicleInfo);
        }
        return null;
    }

    @Override
    public Object invoke(Object baseResponse) {
        return toVehicleInfoDto((BaseResponse) baseResponse);
    }
}
