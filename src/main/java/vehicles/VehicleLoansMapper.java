/*
 * Singleton one-argument function that maps a BaseResponse whose data is a list of
 * VehicleLoanResponse into a list of vehicle loan DTOs, one per element, in the same order. A
 * response with null data gives null, while an empty list gives an empty list, so callers can tell
 * the two apart.
 */
package vehicles;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.VehicleLoanResponse;
import no.mivarex.minbank.models.dto.LoansDtoMapperKt;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

final class VehicleLoansMapper extends Lambda implements Function1 {
    public static final VehicleLoansMapper INSTANCE = new VehicleLoansMapper();

    VehicleLoansMapper() {
        super(1);
    }

    public final List toVehicleLoans(BaseResponse response) {
        Intrinsics.checkNotNullParameter(response, StringLookup.get(11262));
        List loanResponses = (List) response.getData();
        ArrayList vehicleLoans = null;
        if (loanResponses != null) {
            // The data is a List, so collectionSizeOrDefault returns its size and the result is
            // sized exactly; the 10 applies only to non-Collection iterables.
            ArrayList mapped = new ArrayList(CollectionsKt.collectionSizeOrDefault(loanResponses, 10));
            Iterator it = loanResponses.iterator();
            while (it.hasNext()) {
                // Each element must be a VehicleLoanResponse; any other element type throws
                // ClassCastException.
                mapped.add(LoansDtoMapperKt.toVehicleLoanDto((VehicleLoanResponse) it.next()));
            }
            vehicleLoans = mapped;
        }
        return vehicleLoans;
    }

    @Override
    public Object invoke(Object baseResponse) {
        return toVehicleLoans((BaseResponse) baseResponse);
    }
}
