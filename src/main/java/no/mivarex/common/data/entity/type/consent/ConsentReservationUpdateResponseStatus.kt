/*
 * Defines two outcomes, OK and FAILED, for a consent reservation update response.
 */
package no.mivarex.common.data.entity.type.consent

enum class ConsentReservationUpdateResponseStatus {
    OK, FAILED
}
