/*
 * Providers of external consent; exactly one constant is declared here.
 */
package no.mivarex.minbank.models

enum class ExternalConsentProvider {
    DNB
}
