/*
 * Converts recipients between the API models and RecipientDto, removing separators from account
 * numbers in both directions. A mapped response gets a fresh random id and no rules or bank data.
 */
package no.mivarex.minbank.models.dto

import no.mivarex.minbank.models.aws.RecipientRequest
import no.mivarex.minbank.models.aws.RecipientResponse
import app.util.StringUtils

fun RecipientResponse.toDto() = RecipientDto(
  name = name,
  accountNumber = StringUtils.removeSeparators(accountNumber)
)

fun RecipientDto.toRequest() : RecipientRequest {
  // A blank name or account number throws IllegalArgumentException before any request is built.
  require(name.isNotBlank())
  require(accountNumber.isNotBlank())

  return RecipientRequest(
    name = name.toString(),
    accountNumber = StringUtils.removeSeparators(accountNumber.toString())
  )
}
