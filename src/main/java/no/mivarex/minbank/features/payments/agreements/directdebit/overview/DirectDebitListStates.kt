/*
 * Models the direct-debit overview's three lists as state types, and each error case turns its
 * optional error code into a display message.
 */
package no.mivarex.minbank.features.payments.agreements.directdebit.overview

import no.mivarex.minbank.models.dto.AvtalegiroProposalDto
import no.mivarex.minbank.models.dto.DirectDebitDto
import no.mivarex.minbank.models.dto.DirectDebitOtherBanksAgreementDto
import status.Resource

/**
 * The overview's three list states, written once from their users: DirectDebitOverviewState.java
 * and DirectDebitMappersKt.java (Java) and DirectDebitOverviewScreen.kt. An error shows its error code.
 */
interface DirectDebitState {
    /**
     * DirectDebitState is a plain interface rather than a sealed one, so a when over it needs an
     * else branch, while the other two are sealed.
     */
    object Initial : DirectDebitState
    object Loading : DirectDebitState
    object Empty : DirectDebitState
    class Content(val list: List<DirectDebitDto>) : DirectDebitState
    /**
     * A null error and a null code both give an empty message, and the message is computed once,
     * at construction.
     */
    class Error(error: Resource.ErrorCode?) : DirectDebitState { val message: String = error?.code.orEmpty() }
}

sealed interface ProposalState {
    class Content(val list: List<AvtalegiroProposalDto>) : ProposalState
    class Error(error: Resource.ErrorCode?) : ProposalState { val message: String = error?.code.orEmpty() }
}

sealed interface OtherBanksAgreements {
    object Loading : OtherBanksAgreements
    object Empty : OtherBanksAgreements
    class Loaded(val list: List<DirectDebitOtherBanksAgreementDto>) : OtherBanksAgreements
    class Error(error: Resource.ErrorCode?) : OtherBanksAgreements { val message: String = error?.code.orEmpty() }
}
