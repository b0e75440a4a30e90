/*
 * Holds the same states as ConsentStatus except ACCEPTED: DENIED, INACTIVE, or UNKNOWN.
 */
package no.mivarex.common.data.entity.type.consent

enum class ReservationStatus {
    DENIED, INACTIVE, UNKNOWN
}
