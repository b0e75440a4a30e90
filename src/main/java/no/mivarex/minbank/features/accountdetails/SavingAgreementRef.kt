/*
 * Forwards each standing order it is invoked with to the view model's onSavingAgreementClicked and
 * holds no state of its own.
 */
package no.mivarex.minbank.features.accountdetails

import no.mivarex.minbank.models.dto.StandingOrderDto

internal class SavingAgreementRef(
    private val viewModel: AccountDetailsViewModel
) : (StandingOrderDto) -> Unit {
    override fun invoke(standingOrder: StandingOrderDto) {
        viewModel.onSavingAgreementClicked(standingOrder)
    }
}
