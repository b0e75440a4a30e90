/*
 * Broad insurance categories, such as vehicle, travel and boat, plus an UNKNOWN constant.
 */
package no.mivarex.minbank.models

enum class InsuranceProductCategory {
    VEHICLE,
    HOUSE_CABIN,
    YOU_AND_YOURS,
    TRAVEL,
    BOAT,
    THING,
    UNKNOWN
}
