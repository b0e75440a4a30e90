package no.mivarex.minbank.features.vehicle.conditions;

public abstract class VehicleLoanConditionsResolver implements fe.a_2 {
    public static String resolveKey() {
        // The result is cast to String; any other type throws ClassCastException here.
        return (String) ae.d_2.d(VehicleLoanConditionsKeys.getKey());
    }
}
