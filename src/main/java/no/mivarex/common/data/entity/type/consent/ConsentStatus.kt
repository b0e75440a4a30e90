/*
 * Defines four consent states: ACCEPTED, DENIED, INACTIVE, and UNKNOWN as the remaining case.
 */
package no.mivarex.common.data.entity.type.consent

enum class ConsentStatus {
    ACCEPTED, DENIED, INACTIVE, UNKNOWN
}
