/*
 * Flow-based vehicle queries; both loan queries take a forceRefresh flag, the info query does not.
 */
package vehicles;

import kotlinx.coroutines.flow.Flow;

public interface VehicleDataSource {
    Flow getVehicleInfo(String registrationNumber, String ownerNumber);

    Flow getVehicleLoanDetails(String contractNumber, boolean forceRefresh);

    Flow getVehicleLoans(boolean forceRefresh);
}
