package no.mivarex.minbank.models.dto

/**
 * selectedAccounts is typed as Any, so readers must cast each element themselves.
 */
data class WidgetSettingsDto(val widgetId: Int, val selectedAccounts: List<Any>, val opacity: Float,
                             val dark: Boolean)
