package app.card.epoxy

/**
 * A balance summary under the names the account details' view helper gives its parts: the title, the
 * footer line, the donut and the two footer rows.
 */
fun BalanceSummary(
    balanceTitle: String?,
    balance: String?,
    footerDescription: String?,
    donutInfo: IconResource? = null,
    textFooter1: String? = null,
    valueFooter1: String? = null,
    textFooter2: String? = null,
    valueFooter2: String? = null,
): BalanceSummary = BalanceSummary(
    title = balanceTitle,
    balance = balance,
    balanceFooter = footerDescription,
    progress = donutInfo,
    footerDescription1 = textFooter1,
    footerAmount1 = valueFooter1,
    footerDescription2 = textFooter2,
    footerAmount2 = valueFooter2,
)
