/*
 * Two-value state marking a bottom sheet as shown or hidden.
 */
package no.mivarex.minbank.features.tag

enum class BottomSheetVisibility {
    VISIBLE,
    HIDDEN
}
