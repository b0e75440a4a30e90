/*
 * Holds the two states of the add-tag done button.
 */
package no.mivarex.minbank.features.transactiondetails.compose.state

enum class AddTagButtonState {
    ENABLED,
    LOADING,
}
