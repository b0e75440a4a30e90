package no.mivarex.minbank.features.vehicle.loan.details;

import constants.Icons;

import no.mivarex.minbank.models.dto.VehicleType;

public abstract class VehicleTypeIcons {
    /**
     * A null vehicleType throws NullPointerException at the switch, so callers must pass a value.
     */
    public static final int getVehicleIconRes(VehicleType vehicleType) {
        return mapVehicleTypeToIconRes(vehicleType);
    }

    // Boats, cars and motorcycles have their own icon; every other type gets the generic one.
    private static final int mapVehicleTypeToIconRes(VehicleType vehicleType) {
        switch (vehicleType) {
            case BAT:
                return Icons.boat;
            case BIL:
                return Icons.car;
            case MC:
                return Icons.motorcycle;
            default:
                return Icons.vehicle;
        }
    }
}
