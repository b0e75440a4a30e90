/*
 * Three receipt options, NONE, OBLAT and PRINT, matched by constant name.
 */
package no.mivarex.minbank.models.aws

enum class ReceiptInfo {
    NONE,
    OBLAT,
    PRINT
}
