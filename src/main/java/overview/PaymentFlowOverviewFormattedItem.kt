package overview

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults

/**
 * An item of a payment's overview formatted against the payment's state: the Epoxy model that
 * PaymentFlowOverviewItem.createEpoxyModel builds and the overview's list controller shows
 * (PaymentFlowViewModel.getFormattedPayments returns them).
 */
typealias PaymentFlowOverviewFormattedItem = CarouselDefaults
