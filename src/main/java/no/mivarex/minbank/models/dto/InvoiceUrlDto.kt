/*
 * Pairs a URL with the kind of link it represents.
 */
package no.mivarex.minbank.models.dto

import no.mivarex.minbank.models.aws.UrlType

data class InvoiceUrlDto(val urlType: UrlType, val url: String)
