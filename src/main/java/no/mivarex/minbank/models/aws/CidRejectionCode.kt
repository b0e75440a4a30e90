/*
 * Defines four fixed CID rejection codes, NONE, SELFSERVICE, ALL and TAX, in declaration order.
 */
package no.mivarex.minbank.models.aws

enum class CidRejectionCode {
    NONE,

    SELFSERVICE,

    ALL,

    TAX,
}
