package no.mivarex.minbank.features.transactiondetails.compose.state

/**
 * AddTagBottomSheet passes this unchanged to TagInputField.
 */
internal enum class BottomSheetVisibility {
    VISIBLE,
    HIDDEN
}
