/*
 * Keeps standing orders whose internal credit account identifier equals the held accountId; orders
 * without an internal credit account match only when accountId is null.
 */
package no.mivarex.minbank.features.accountdetails

import no.mivarex.minbank.models.dto.StandingOrderDto

@Suppress("EXPOSED_PARAMETER_TYPE")
class SameAccountFilter(private val viewModel: AccountDetailsViewModel) : (StandingOrderDto) -> Boolean {
    override fun invoke(
        standingOrder: StandingOrderDto
    ) = viewModel.viewModelStateFor.accountId == standingOrder.internalCreditAccount?.identifier
}
