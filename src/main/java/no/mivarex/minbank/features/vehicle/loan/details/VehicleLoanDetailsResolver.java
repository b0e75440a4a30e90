package no.mivarex.minbank.features.vehicle.loan.details;

public abstract class VehicleLoanDetailsResolver implements fe.a_2 {
    /**
     * The result is cast to String; any other type throws ClassCastException here.
     */
    public static String resolveKey() {
        return (String) ae.d_2.d(VehicleLoanDetailsKeys.getKey());
    }
}
