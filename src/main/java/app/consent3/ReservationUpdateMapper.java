/*
 * Turns a BaseResponse into a ConsentReservationUpdateDto, giving null when the data is null. Its
 * INSTANCE serves ConsentRepositoryImpl.setReservation as a Function1.
 */
package app.consent3;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.common.data.entity.response.consent.ConsentReservationUpdateResponse;

import consent.model.ConsentReservationUpdateDto;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

final class ReservationUpdateMapper extends Lambda implements Function1 {

    public static final ReservationUpdateMapper INSTANCE;

    public final ConsentReservationUpdateDto mapReservationUpdate(BaseResponse response) {
        Intrinsics.checkNotNullParameter(response, StringLookup.a(12052));
        ConsentReservationUpdateResponse data = (ConsentReservationUpdateResponse) response.getData();
        // Qualified because the simple name ConsentUpdateMapper would resolve to the lambda class
        // in this package.
        return data != null ? consent.mapper.ConsentUpdateMapper.toUpdateModel(data) : null;
    }

    @Override
    public Object invoke(Object  response) {
        // Untyped Function1 entry point; casts the argument to BaseResponse.
        return this.mapReservationUpdate((BaseResponse) response);
    }

    ReservationUpdateMapper() {
        super(1);
    }

    static {
        INSTANCE=new ReservationUpdateMapper();
    }

}
