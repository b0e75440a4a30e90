/*
 * Holds the minimum confidence for each predicted field. Its var fields can be changed after
 * construction.
 */
package no.mivarex.minbank.models.dto

import strings.StringLookup

data class QuasaLioThresholds(
    var amountThreshold: Float,
    var dueDateThreshold: Float,
    var cidThreshold: Float,
    var recipientThreshold: Float
) {
    /**
     * Prefixes a looked-up string to the four threshold values.
     */
    override fun toString(): String {
        return StringLookup.get(14181) + "${amountThreshold}, dueDateThreshold=${dueDateThreshold}, cidThreshold=${cidThreshold}, recipientThreshold=${recipientThreshold})"
    }
}
