/*
 * Lists the recipient kinds, each tied to a string resource id for its title.
 */
package no.mivarex.minbank.models.dto

import no.mivarex.minbank.R

enum class RecipientType(val title: Int) {

  DOMESTIC(R.string.recipient_type_domestic),
  INTERNATIONAL(R.string.recipient_type_international)
}
