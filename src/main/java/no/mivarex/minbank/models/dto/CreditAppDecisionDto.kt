/*
 * Pairs a credit decision code with its decision message text.
 */
package no.mivarex.minbank.models.dto

import no.mivarex.minbank.models.aws.CreditDecisionCode

data class CreditAppDecisionDto(
    val creditDecisionCode: CreditDecisionCode,
    val decisionMessageText: String
)
