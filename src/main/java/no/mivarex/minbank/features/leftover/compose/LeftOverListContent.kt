/*
 * Turns the current PaymentsUiState into lazy-list items. An instance is handed to LazyColumn as
 * its content lambda, and invoke only forwards to addContent, which branches once on the state: a
 * single error item, a single centred spinner, the full left-over layout via addLeftOverItems, or
 * nothing.
 */
package no.mivarex.minbank.features.leftover.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import syreto.PaymentsUiState

/** Fills the left-over list according to the current [state]. */
internal class LeftOverListContent(
    private val state: PaymentsUiState,
    private val onAccountClicked: (String, String, String) -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        addContent(scope)
    }

    fun addContent(scope: LazyListScope) {
        // Empty, Loading and Refreshing are matched by equality with their INSTANCE objects and
        // Success by type, so the smart-cast Success reaches addLeftOverItems with its fields.
        when (state) {
            PaymentsUiState.EmptyState.INSTANCE -> scope.populateLazyList()
            PaymentsUiState.LoadingState.INSTANCE -> scope.item {
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            }
            is PaymentsUiState.Success -> scope.addLeftOverItems(state, onAccountClicked)
            // Refreshing adds no items, leaving the list empty.
            PaymentsUiState.RefreshingState.INSTANCE -> Unit
        }
    }
}

/** The empty state: the error poster, tagged ERROR. */
private fun LazyListScope.populateLazyList() {
    item(content = `ComposableSingletons$LeftOverScreenKt`.`lambda-1`)
}
