package app.card.epoxy

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults

/**
 * A view with a balance summary.
 */
data class BalanceSummary(
    val title: String?,
    val balance: String?,
    val balanceFooter: String? = null,
    val progress: IconResource? = null,
    val footerDescription1: String? = null,
    val footerAmount1: String? = null,
    val footerDescription2: String? = null,
    val footerAmount2: String? = null,
    val loading: Boolean = false,
    /** Shows no balance as an explicit zero rather than as missing (the loan details while they load). */
    val explicitZeroBalance: Boolean = false,
) : CarouselDefaults()
