/*
 * Status of a move shown on screen: nothing pending, a request in progress, or a message dialog
 * with its visibility, text id and optional details.
 */
package no.mivarex.minbank.features.payments.agreements.directdebit.swap

sealed interface SwapAgreementEffect {
    object Idle : SwapAgreementEffect

    object Loading : SwapAgreementEffect

    data class ShowMessage(
        val messageId: Int?,
        val visible: Boolean,
        val account: String? = null,
        val agreement: String? = null,
        val code: String? = null
    ) : SwapAgreementEffect
}
