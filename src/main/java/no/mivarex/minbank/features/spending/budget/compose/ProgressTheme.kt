/*
 * Severity levels that choose the progress circles' direction and colours.
 */
package no.mivarex.minbank.features.spending.budget.compose

enum class ProgressTheme {
    INFO,
    WARNING,
    ERROR
}
