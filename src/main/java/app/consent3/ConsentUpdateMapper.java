/*
 * Turns a BaseResponse into a ConsentReservationUpdateDto, giving null when the data is null. Its
 * single INSTANCE serves ConsentRepositoryImpl.setConsent as a Function1.
 */
package app.consent3;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.common.data.entity.response.consent.ConsentReservationUpdateResponse;

import consent.model.ConsentReservationUpdateDto;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

final class ConsentUpdateMapper extends Lambda implements Function1 {

    public static final ConsentUpdateMapper INSTANCE;

    public final ConsentReservationUpdateDto mapConsentUpdate(BaseResponse response) {
        Intrinsics.checkNotNullParameter(response, StringLookup.a(12039));
        // If the data is non-null but of another type, this cast throws ClassCastException.
        ConsentReservationUpdateResponse data = (ConsentReservationUpdateResponse) response.getData();
        // The package is spelled out because the simple name would resolve to this class itself.
        return data != null ? consent.mapper.ConsentUpdateMapper.toUpdateModel(data) : null;
    }


    @Override
    public Object invoke(Object response) {
        // Untyped Function1 entry point; casts the argument to BaseResponse.
        return this.mapConsentUpdate((BaseResponse) response);
    }

    ConsentUpdateMapper() {
        super(1);
    }

    static {
        INSTANCE=new ConsentUpdateMapper();
    }

}
