/*
 * When invoked, passes the navigation link to the current promotionParams' onNavigate callback,
 * read at call time; does nothing if either is null.
 */
package no.mivarex.minbank.features.accountdetails

import no.mivarex.minbank.models.aws.PromotionContent

@Suppress("EXPOSED_PARAMETER_TYPE")
class PaymentCardNavigation(
    private val viewModel: AccountDetailsViewModel,
    private val navigation: PromotionContent.MarketingPaymentCardConnectedNavigation
) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelStateFor.promotionParams?.onNavigate?.invoke(navigation.link)
    }
}
