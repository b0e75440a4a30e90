/*
 * Enumerates four load states: idle, in progress, succeeded and failed.
 */
package no.mivarex.minbank.features.accounts

enum class LoadingState {
    IDLE,
    LOADING,
    SUCCESS,
    FAILED,
}
