/*
 * Lists the five display states an insurance details response can carry.
 */
package no.mivarex.minbank.models.aws

enum class InsuranceDisplayStatus {
    ACCEPT_ONLY,
    ACTIVE_ONLY,
    ACTIVE_WITH_RENEWAL,
    TEMP_ONLY,
    UNKNOWN,
}
