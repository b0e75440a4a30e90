/*
 * Holds an optional recipient warning as text, an Int, or both.
 */
package no.mivarex.minbank.features.payments.components

data class RecipientWarning(
    val text: String? = null,
    val warningText: Int? = null,
)
