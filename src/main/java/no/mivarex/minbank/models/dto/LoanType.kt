/*
 * Fixed set of loan kinds that loan conditions can carry.
 */
package no.mivarex.minbank.models.dto

enum class LoanType {
    BOLIGLAN,
    FASTRENTELAN,
    RAMMELAN,
    MELLOMFINANSIERING
}
