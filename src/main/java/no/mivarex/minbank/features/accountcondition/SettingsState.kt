/*
 * Enumerates three states, IDLE, LOADING and GONE, with no behaviour attached.
 */
package no.mivarex.minbank.features.accountcondition

enum class SettingsState {
    IDLE,
    LOADING,
    GONE
}
