/*
 * Enumerates agreement providers; EINVOICE is the only constant, used by
 * AgreementStatusReponse.provider.
 */
package no.mivarex.minbank.models.aws

enum class AgreementProvider {
    EINVOICE;
}
