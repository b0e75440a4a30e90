/*
 * Carries one holding's display values as ready-made strings, along with flags for negative
 * development, negative return and layout.
 */
package app.items

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults

/**
 * Only onClickListener is a var, so it can be set after construction. Because it is a constructor
 * property, it still takes part in equals and hashCode.
 */
data class EquityFundItem(
    val id: String,
    val instrumentId: String,
    val title: String,
    val balance: String,
    val price: String = "",
    val lastUpdated: String = "",
    val development: String = "",
    val quantity: String,
    val quantityTitle: String,
    val investmentReturn: String,
    val investmentReturnTitle: String,
    val investmentReturnPercent: String,
    val investmentReturnPercentTitle: String,
    val showDivider: Boolean = false,
    val isNegativeDevelopment: Boolean = false,
    val isNegativeInvestmentReturn: Boolean,
    val legendColor: Int = -1,
    val fundView: Boolean = false,
    val showTopBackground: Boolean = false,
    var onClickListener: Function1<*,*>? = null
) : CarouselDefaults()
