/*
 * Tells update which kind of value change to announce.
 */
package no.mivarex.minbank.features.vehicle

enum class VehicleValueType {
    VEHICLE_WITH_MODEL_NAME_VALUE,
    VEHICLE_WITH_TYPE_VALUE,
    VEHICLE_WITH_MILEAGE_VALUE,
}
