/*
 * Names fourteen kinds of overview list row, such as balance overview, invoice list, links and
 * tips.
 */
package no.mivarex.minbank.features.overview

enum class OverviewListItemType {
    INBOX_BUTTON,
    HOME_TITLE,
    BALANCE_OVERVIEW,
    INVOICE_LIST,
    ACTION_BUTTONS,
    FEATURE_CARD,
    ACCOUNT_LIST,
    INBOX_FEATURE_CARD,
    TEASERS,
    PRE_QUALIFICATION_LETTER,
    TIPS,
    CURRENCY_CALCULATOR,
    LINKS,
    CUSTOMISE_BUTTON,
}
