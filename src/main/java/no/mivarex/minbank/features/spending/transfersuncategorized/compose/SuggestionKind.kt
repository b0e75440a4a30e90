/*
 * A sealed set of three singleton kinds, each holding a label string resolved through StringLookup
 * when that object is first initialized.
 */
package no.mivarex.minbank.features.spending.transfersuncategorized.compose

import strings.StringLookup

sealed class SuggestionKind(
    val label: String,
) {
    object SuggestionKindOne : SuggestionKind(StringLookup.a(4655))
    object SuggestionKindTwo : SuggestionKind(StringLookup.a(4634))
    object SuggestionKindThree : SuggestionKind(StringLookup.a(4642))
}
