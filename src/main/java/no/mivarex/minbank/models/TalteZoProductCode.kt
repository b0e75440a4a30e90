/*
 * Fixed set of product codes, plus an UNKNOWN constant.
 */
package no.mivarex.minbank.models

enum class TalteZoProductCode {
    P010,
    P025,
    P104,
    UNKNOWN
}
