/*
 * Names three letter purposes: condominium, freehold or unknown.
 */
package no.mivarex.minbank.models.aws

enum class LetterPurpose {
    CONDOMINIUM, FREEHOLD, UNKNOWN;
}
