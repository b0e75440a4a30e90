package no.mivarex.minbank.features.transactiondetails.compose.state

/**
 * LOADING disables the done button and marks input busy.
 */
internal enum class AddTagButtonState {
    ENABLED,
    LOADING,
}
