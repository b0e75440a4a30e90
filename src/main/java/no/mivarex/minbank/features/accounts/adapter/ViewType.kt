/*
 * Enumerates eight adapter view types, running from UNKNOWN through SHOW_HIDE_ACCOUNT.
 */
package no.mivarex.minbank.features.accounts.adapter

enum class ViewType {
    UNKNOWN,
    EMPTY_PRIORITISED,
    PRIORITISED,
    NON_PRIORITISED,
    EMPTY_NON_PRIORITISED,
    DRAG_INFO_BOX,
    SECTION_DIVIDER,
    SHOW_HIDE_ACCOUNT,
}
