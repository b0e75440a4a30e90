/*
 * Three qualification outcomes: QUALIFIED, CUSTOMER_NOT_QUALIFIED and UNKNOWN, in ordinal order.
 */
package no.mivarex.minbank.models.aws

enum class CustomerQualificationStatus {
    QUALIFIED,
    CUSTOMER_NOT_QUALIFIED,
    UNKNOWN
}
