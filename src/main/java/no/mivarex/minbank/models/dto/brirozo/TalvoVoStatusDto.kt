/*
 * Wraps a TalvoVoStatus value in a DTO without changing it.
 */
package no.mivarex.minbank.models.dto.brirozo

import no.mivarex.minbank.models.aws.brirozo.TalvoVoStatus

data class TalvoVoStatusDto(val status: TalvoVoStatus)
