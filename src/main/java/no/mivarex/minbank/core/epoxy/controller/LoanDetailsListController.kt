package no.mivarex.minbank.core.epoxy.controller

import app.ui.models.AccountDetailsModel2
import app.card.epoxy.BalanceSummary
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import strings.StringLookup

class LoanDetailsListController : DetailsListController() {

    /**
     * BalanceSummary models are added before anything else, wherever the summary sits in the list.
     */
    override fun buildModels(list: List<CarouselDefaults>?) {
        list?.forEach { item ->
            when (item) {
                is BalanceSummary -> {
                    // Fixed id, so one balance summary per list is expected.
                    AccountDetailsModel2()
                        .id(StringLookup.get(9994))
                        .selected(item.isLoading)
                        .hint(item.balance)
                        .heading(item.title)
                        .action(item.balanceFooter)
                        .icon(item.progress)
                        .caption(item.footerDescription1)
                        .body(item.footerAmount1)
                        .label(item.footerDescription2)
                        .title(item.footerAmount2)
                        .also { add(it) }
                }
            }
        }
        // The full list, BalanceSummary items included, still goes to the parent controller.
        super.buildModels(list)
    }

}
