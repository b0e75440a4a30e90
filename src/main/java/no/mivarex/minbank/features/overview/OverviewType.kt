/*
 * Enumerates six overview section kinds, from hero through links.
 */
package no.mivarex.minbank.features.overview

enum class OverviewType {
    HERO_VIEW,
    ACCOUNT_VIEW,
    INVOICE_VIEW,
    CURRENCY_CALCULATOR_VIEW,
    TIPS_VIEW,
    LINKS_VIEW
}
