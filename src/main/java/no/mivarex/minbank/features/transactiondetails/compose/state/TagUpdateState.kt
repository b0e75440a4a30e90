/*
 * Holds whether a tag update is in progress or idle.
 */
package no.mivarex.minbank.features.transactiondetails.compose.state

enum class TagUpdateState {
    LOADING,
    IDLE
}
