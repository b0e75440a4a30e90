/*
 * A spinner row is either a currency with its rate or the divider.
 */
package app.currency4

import currency.CurrencyWithRateDto

sealed class MiriZoSpinnerItemType {

    data class Currency(val currencyWithRate: CurrencyWithRateDto) :
        MiriZoSpinnerItemType()

    object Divider : MiriZoSpinnerItemType()
}
