/*
 * Lists the kinds of spending time period, UNKNOWN included.
 */
package no.mivarex.minbank.models.aws

enum class SpendingTimePeriodType {

    LAST_30_DAYS,
    LAST_12_MONTHS,
    PAY_DAY,
    MONTH,
    YEAR,
    UNKNOWN

}
