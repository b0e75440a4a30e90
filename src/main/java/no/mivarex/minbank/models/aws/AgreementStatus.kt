/*
 * Enumerates the status values an agreement can have; AgreementStatusReponse.status holds one.
 */
package no.mivarex.minbank.models.aws

enum class AgreementStatus {
    PROSPECT,
    ACTIVE,
    @Suppress("SPELL_CHECKING_INSPECTION")
    POSTPONED,
    INACTIVE,
    NOPROSPECT,

}
