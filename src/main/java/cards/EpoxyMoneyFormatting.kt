package cards

import app.card.epoxy.EpoxyMoney
import no.mivarex.minbank.common.util.CurrencyFormatter

/**
 * The amount with its currency, in the default locale; without decimals when showDecimals is false.
 */
fun EpoxyMoney.formatAmount(showDecimals: Boolean = true): String =
    CurrencyFormatter.formatBigDecimal(value, currency, includingDecimals = showDecimals)
