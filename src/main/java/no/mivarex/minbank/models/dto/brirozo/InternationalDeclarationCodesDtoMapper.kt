/*
 * Maps a declaration codes response into its DTO, converting the limit with responseToDto and each
 * code into a DeclarationCodeDto in list order.
 */
package no.mivarex.minbank.models.dto.brirozo

import app.money.responseToDto
import no.mivarex.minbank.models.aws.brirozo.DeclarationCodeResponse
import no.mivarex.minbank.models.aws.brirozo.InternationalDeclarationCodesResponse

private fun List<DeclarationCodeResponse>.toDeclarationCodeDtos() = map { code ->
    DeclarationCodeDto(code.codeDescription, code.codeId)
}


fun InternationalDeclarationCodesResponse.toDeclarationCodesDto() =
    InternationalDeclarationCodesDto(
        limit.responseToDto(),
        codes.toDeclarationCodeDtos()
    )
