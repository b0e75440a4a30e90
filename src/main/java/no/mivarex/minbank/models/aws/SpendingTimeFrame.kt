/*
 * Lists the time frames a spending segment can have, UNKNOWN included.
 */
package no.mivarex.minbank.models.aws

enum class SpendingTimeFrame {

    YEAR,
    MONTH,
    WEEK,
    UNKNOWN

}
