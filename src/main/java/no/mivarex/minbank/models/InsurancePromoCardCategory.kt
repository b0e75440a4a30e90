/*
 * Categories an insurance promo card can belong to, including an UNKNOWN value.
 */
package no.mivarex.minbank.models

enum class InsurancePromoCardCategory {
    HOUSE,
    HOUSEHOLD,
    LIFE,
    TRAVEL,
    VEHICLE,
    UNKNOWN
}
