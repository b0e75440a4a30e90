/*
 * Holds the payment purpose screen's state and turns its back and confirm actions into one-off
 * events for the fragment. State starts from the navigation arguments and changes only through
 * copy-based updates on a MutableStateFlow, which is exposed read-only. Events go through a
 * buffered channel, so each one is received by a single collector, even if none was active when it
 * was sent.
 */
package no.mivarex.minbank.features.payments.international.paymentpurpose

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.payments.codes.DeclarationCode
import app.payments.codes.PaymentPurpose
import app.payments.codes.PaymentPurposeUiState

internal class PaymentPurposeViewModel(
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    private val eventChannel = Channel<PaymentPurpose>(Channel.BUFFERED)
    val eventFlow: Flow<PaymentPurpose>
        get() = eventChannel.receiveAsFlow()

    // state

    private fun restoreState(args: PaymentPurposeFragmentArgs) {
        // A null description becomes empty text, and each argument code is mapped to a
        // DeclarationCode built from its description and id; selectedCodeId is left as it was.
        stateFlow.update {
            it.copy(
                description = args.description.orEmpty(),
                declarationCodes = args.declarationCodes.map { codeDto ->
                    DeclarationCode(
                        codeDto.codeDescription,
                        codeDto.codeId,
                    )
                },
            )
        }
    }

    private val stateFlow: MutableStateFlow<PaymentPurposeUiState> =
        MutableStateFlow(
            PaymentPurposeUiState(
                declarationCodes = listOf(),
            ),
        )
    val state: StateFlow<PaymentPurposeUiState> = stateFlow

    /**
     * This block must stay below the stateFlow declaration, because initializers run in source
     * order and restoreState reads that field.
     */
    init {
        restoreState(PaymentPurposeFragmentArgs.fromSavedStateHandle(savedStateHandle))
    }

    internal fun onConfirmClicked() {
        val description = stateFlow.value.description

        // Confirm is sent only when there is both a non-empty description and a selected code; for
        // example, the description "Gift" with no code chosen returns without any event.
        if (description.isNullOrEmpty()) {
            return
        }

        val id = stateFlow.value.selectedCodeId ?: return

        viewModelScope.launch {
            eventChannel.trySend(
                PaymentPurpose.Confirm(description, id),
            )
        }
    }

    internal fun onDescriptionChange(description: String) {
        stateFlow.update {
            it.copy(description = description)
        }
    }

    internal fun onNavigateBackClicked() {
        viewModelScope.launch {
            eventChannel.trySend(PaymentPurpose.Unspecified.INSTANCE)
        }
    }

    /**
     * The id is stored as given, so a later confirm sends whichever code was picked last.
     */
    fun onPurposeItemSelected(codeId: Int) {
        stateFlow.update {
            it.copy(
                selectedCodeId = codeId,
            )
        }
    }
}
