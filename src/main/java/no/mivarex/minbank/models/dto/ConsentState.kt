/*
 * Lists the states a consent can take; ConsentDto parcels it by name.
 */
package no.mivarex.minbank.models.dto

enum class ConsentState {
    Pending, Approved, Rejected, Failed, Timeout, Unknown
}
