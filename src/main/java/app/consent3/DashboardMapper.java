/*
 * Turns a BaseResponse into a DashboardModel by casting its data to
 * ConsentReservationDashboardResponse and passing it to ConsentDashboardMapper.toDashboardModel;
 * null data gives null. ConsentRepositoryImpl.observeDashboard passes INSTANCE as a Function1.
 */
package app.consent3;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.common.data.entity.response.consent.ConsentReservationDashboardResponse;

import consent.mapper.ConsentDashboardMapper;
import consent.model.DashboardModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

final class DashboardMapper extends Lambda implements Function1 {

    public static final DashboardMapper INSTANCE;

    public final DashboardModel mapDashboard(BaseResponse response) {
        Intrinsics.checkNotNullParameter(response, StringLookup.a(12077));
        // If the data is non-null but of another type, this cast throws ClassCastException.
        ConsentReservationDashboardResponse data = (ConsentReservationDashboardResponse) response.getData();
        return data != null ? ConsentDashboardMapper.toDashboardModel(data) : null;
    }


    @Override
    public Object invoke(Object response) {
        return this.mapDashboard((BaseResponse) response);
    }

    DashboardMapper() {
        super(1);
    }

    static {
        INSTANCE=new DashboardMapper();
    }

}
