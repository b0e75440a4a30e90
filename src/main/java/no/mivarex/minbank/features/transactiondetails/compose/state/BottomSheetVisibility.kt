/*
 * Holds whether the bottom sheet is shown or hidden.
 */
package no.mivarex.minbank.features.transactiondetails.compose.state

enum class BottomSheetVisibility {
    VISIBLE,
    HIDDEN
}
