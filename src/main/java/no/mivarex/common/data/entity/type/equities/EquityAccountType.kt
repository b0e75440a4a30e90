/*
 * Lists three equity account type constants: ASK, AKSJE, and an UNKNOWN case.
 */
package no.mivarex.common.data.entity.type.equities

enum class EquityAccountType {
    ASK, AKSJE, UNKNOWN
}
