package no.mivarex.minbank.models.dto

/**
 * The consent that signing is started for. An empty id stands for a response without data.
 */
data class DirectDebitOtherBanksConsentSignInitDto(
    val consentId: String
) {
    /** The mapper stores the response's signing url as the consent id; the overview opens it. */
    val signingUrl: String get() = consentId
}
