/*
 * Two collateral kinds, secured and unsecured, in that ordinal order.
 */
package no.mivarex.minbank.models.dto

enum class CollateralClassification {
    SECURED,
    UNSECURED
}
