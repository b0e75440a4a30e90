/*
 * Adds one account details model for each BalanceSummary item, then hands the full list to the
 * parent controller, which builds the other items after these.
 */
package no.mivarex.minbank.core.epoxy.controller

import app.ui.models.AccountDetailsModel_
import app.card.epoxy.BalanceSummary
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import strings.StringLookup

class LoanDetailsListController : DetailsListController() {

    override fun buildModels(list: List<CarouselDefaults>?) {
        list?.forEach { item ->
            when (item) {
                is BalanceSummary -> {
                    // The id comes from a fixed looked-up string, so every balance summary in one
                    // build shares it.
                    AccountDetailsModel_()
                        .id(StringLookup.get(9994))
                        .setSelected(item.loading)
                        .setHint(item.balance)
                        .setHeading(item.title)
                        .setAction(item.balanceFooter)
                        .setIcon(item.progress)
                        .setCaption(item.footerDescription1)
                        .setBody(item.footerAmount1)
                        .setLabel(item.footerDescription2)
                        .setTitle(item.footerAmount2)
                        .also { add(it) }
                }
            }
        }
        // The parent receives the unfiltered list, BalanceSummary items included, after the
        // balance models have already been added.
        super.buildModels(list)
    }

}
