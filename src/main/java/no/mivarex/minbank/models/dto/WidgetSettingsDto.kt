/*
 * Stores one widget's chosen balance accounts, opacity and dark flag, identified by widgetId.
 */
package no.mivarex.minbank.models.dto

data class WidgetSettingsDto(val widgetId: Int, val selectedAccounts: List<BalanceWidgetDto>, val opacity: Float,
                             val isDark: Boolean)
