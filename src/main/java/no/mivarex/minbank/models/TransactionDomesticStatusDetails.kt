/*
 * Detail codes for a domestic transaction's status, covering funds, accounts, limits, agreements,
 * authorization, BSU rules and stop reasons, ending with OTHER.
 */
package no.mivarex.minbank.models

enum class TransactionDomesticStatusDetails {
    ACTIVE,
    AGREEMENT_SUSPENDED,
    BSU_AGE_EXCEEDED,
    BSU_TOT_EXCEEDED,

    BSU_YEAR_EXCEEDED,
    CANCELLED,
    CID_INVALID,

    CRE_ACCOUNT_INVALID,
    DEB_ACCOUNT_INVALID,
    LACK_OF_FUNDS,
    MAX_LIMIT_EXCEEDED,

    NO_AGREEMENT,
    NO_DISPOSAL,
    NO_FUNDS_STOPPED,
    NOT_AUTHORIZED,
    READONLY,
    SCA_NEEDED,
    STOPPED_BY_USER,
    TECHNICAL_FAILURE_STOPPED,
    TX_LIMIT_EXCEEDED,
    OTHER
}
