/*
 * Fine-grained insurance product kinds, covering vehicles, buildings, life, disability, animals
 * and more, alongside UNKNOWN; these are finer than the groups in InsuranceProductCategory.
 */
package no.mivarex.minbank.models

enum class InsuranceProductType {
    ACCIDENT,
    ACCIDENT_COMBINED,
    ACCIDENT_INSURANCE,
    BUILDING_UNDER_CONSTRUCTION,
    CAR,
    CHILD,
    CRITICAL_DISEASE,
    DEBT_INSURANCE,
    DISABILITY_CAPITAL,
    DISABILITY_CAPITAL_WITH_CHILD,
    DISABILITY_PENSION,
    DISABILITY_PENSION_WITH_CHILD,
    DOG_AND_CAT,
    HORSE,
    HOUSE,
    HOUSEHOLD_CONTENT,
    LEISURE_BOAT,
    LEISURE_HOME,
    LIFE,
    MOPED,
    MOTORBIKE,
    SMALL_ELECTRIC_VEHICLE,
    SNOW_SCOOTER,
    TRACTOR,
    TRAILER_OR_CARAVAN,
    TRAVEL,
    TREATMENT,
    VALUABLES,
    VETERAN_CAR,
    UNKNOWN
}
