/*
 * Accepts only standing orders whose type is TRANSFER_ORDER or PAYMENT_ORDER and rejects every
 * other type; a fresh two-element array is built on each call.
 */
package no.mivarex.minbank.features.accountdetails

import no.mivarex.minbank.models.aws.StandingOrderType
import no.mivarex.minbank.models.dto.StandingOrderDto

object TransferOrPaymentFilter : (StandingOrderDto) -> Boolean {
    override fun invoke(
        standingOrder: StandingOrderDto
    ) = standingOrder.standingOrderType in arrayOf(
        StandingOrderType.TRANSFER_ORDER,
        StandingOrderType.PAYMENT_ORDER
    )
}
