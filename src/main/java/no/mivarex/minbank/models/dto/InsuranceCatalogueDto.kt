/*
 * One insurance catalogue entry: texts, an icon, an event name, an ssoPath with a fallbackUrl, and
 * an authentication type.
 */
package no.mivarex.minbank.models.dto

import no.mivarex.minbank.models.aws.Icon
import no.mivarex.minbank.models.aws.InsuranceAuthType

data class InsuranceCatalogueDto(
    val id: String,
    val title: String,
    val subtitle: String,
    val icon: Icon,
    val eventName: String,
    val ssoPath: String,
    val fallbackUrl: String,
    val authenticationType: InsuranceAuthType
)
