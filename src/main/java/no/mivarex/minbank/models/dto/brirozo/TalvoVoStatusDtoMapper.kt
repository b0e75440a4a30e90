/*
 * Passes the response's status through unchanged into a TalvoVoStatusDto, and the suppression
 * covers the explicit type on the local.
 */
package no.mivarex.minbank.models.dto.brirozo

import no.mivarex.minbank.models.aws.brirozo.TalvoVoStatus
import no.mivarex.minbank.models.aws.brirozo.TalvoVoStatusResponse

@Suppress("RedundantExplicitType")
fun TalvoVoStatusResponse.toActivationStatusDto(): TalvoVoStatusDto {
    val status: TalvoVoStatus = this.status
    return TalvoVoStatusDto(status)
}
