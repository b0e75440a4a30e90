/*
 * Suspend-style remote loads for vehicle info, the vehicle loan list and one loan's details.
 */
package vehicles;

import kotlin.coroutines.Continuation;

public interface RemoteVehicleApi {
    Object loadVehicleInfo(String registrationNumber, String ownerNumber, Continuation continuation);

    Object loadVehicleLoanDetails(String contractNumber, Continuation continuation);

    Object loadVehicleLoans(Continuation continuation);
}
