/*
 * A fixed set of display types; declaration order fixes each ordinal, so reordering changes
 * ordinal and compareTo results.
 */
package no.mivarex.minbank.models.aws

enum class TransactionDisplayType {
    MORSOM_SPARING,
    DEBIT_CARD,
    VISA_CARD,
    CREDIT_CARD,
    UBETJENT,
    ATM,
    LOAN,
    SALARY,
    INCOME,
    PENSION,
    INT_PAY,
    DOM_PAY,
    BUS_PAY,
    TRANSFER,
    VIPPS,
    EXTERNAL_ACCOUNT,
    OTHER,
    UNCATEGORIZED
}
